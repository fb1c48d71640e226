/*
 * View contract a presenter uses to show a goods list, a notice or force a log out.
 */
package com.java.onebuy.Http.Project.OneShop.Interface;

import com.java.onebuy.Base.MVP.BaseInfo;
import com.java.onebuy.Http.Data.Response.OneShop.KJGoodModel;

import java.util.List;

public interface KJShopProductInfo extends BaseInfo {
    void showList(List<KJGoodModel.DataBean> list);
    void loginOut();
    void showNotice(String str);
}
