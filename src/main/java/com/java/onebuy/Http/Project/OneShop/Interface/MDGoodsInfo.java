/*
 * View contract for showing a list of goods, a notice or a forced log out.
 */
package com.java.onebuy.Http.Project.OneShop.Interface;

import com.java.onebuy.Base.MVP.BaseInfo;
import com.java.onebuy.Http.Data.Response.OneShop.MDGoodModel;

import java.util.List;

public interface MDGoodsInfo extends BaseInfo {
    void showList(List<MDGoodModel.DataBean> list);
    void loginOut();
    void showNotice(String str);
}
