/*
 * Extends BaseInfo; showMessage receives three strings in the order totleMoney, inviteMoney,
 * allFriendNum, and showList receives the FriendListBean list nested in InviteModel.DataBean.
 */
package com.java.onebuy.Http.Project.PersonCenter.Interface;

import com.java.onebuy.Base.MVP.BaseInfo;
import com.java.onebuy.Http.Data.Response.Person.InviteModel;

import java.util.List;

public interface InviteInfo extends BaseInfo {
    void showNotice(String notice);

    void loginOut();

    void showMessage(String totleMoney, String inviteMoney, String allFriendNum);

    void showList(List<InviteModel.DataBean.FriendListBean> mList);
}
