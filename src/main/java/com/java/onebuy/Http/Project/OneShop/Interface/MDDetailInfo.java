/*
 * View contract for showing one detail record, a notice or a forced log out.
 */
package com.java.onebuy.Http.Project.OneShop.Interface;

import com.java.onebuy.Base.MVP.BaseInfo;
import com.java.onebuy.Http.Data.Response.OneShop.MDDetailModel;

public interface MDDetailInfo extends BaseInfo {
    void showList(MDDetailModel.DataBean list);
    void loginOut();
    void showNotice(String str);
}
