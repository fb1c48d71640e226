/*
 * Extends BaseInfo with five callbacks: lists of two different SignPanelModel.DataBean nested
 * types, a three-String showMessage, a one-String showNotice and a no-argument loginOut.
 */
package com.java.onebuy.Http.Project.Home.Interface;

import com.java.onebuy.Base.MVP.BaseInfo;
import com.java.onebuy.Http.Data.Response.Home.SignPanelModel;

import java.util.List;

public interface SignPanelInfo extends BaseInfo {

    void showList(List<SignPanelModel.DataBean.MemberSignInInfoBean> msg);

    void showMessage(String msg,String data, String data1);

    void showGoods(List<SignPanelModel.DataBean.GoodsListBean> msg);

    void showNotice(String msg);

    void loginOut();
}
