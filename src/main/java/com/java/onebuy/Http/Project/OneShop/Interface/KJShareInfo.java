/*
 * View contract for share data: the share entry, the full share data, notices and forced log out.
 */
package com.java.onebuy.Http.Project.OneShop.Interface;

import com.java.onebuy.Base.MVP.BaseInfo;
import com.java.onebuy.Http.Data.Response.OneShop.KJShareModel;

public interface KJShareInfo extends BaseInfo {
    void loginOut();
    void showListData(KJShareModel.DataBean.ShareBean shareBean);
    void showShareList(KJShareModel.DataBean cyList);
    void showNotice(String str);
}
