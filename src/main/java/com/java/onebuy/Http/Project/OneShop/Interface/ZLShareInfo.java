/*
 * View contract for share data: the share entry, the full share data, notices and forced log out.
 */
package com.java.onebuy.Http.Project.OneShop.Interface;

import com.java.onebuy.Base.MVP.BaseInfo;
import com.java.onebuy.Http.Data.Response.OneShop.ZLShareModel;

public interface ZLShareInfo extends BaseInfo {
    void loginOut();
    void showListData(ZLShareModel.DataBean.ShareBean shareBean);
    void showShareList(ZLShareModel.DataBean cyList);
    void showNotice(String str);
}
