/*
 * Extends BaseInfo with three callbacks: a list of BrankModel.DataBean.MemberListBean, a
 * two-String showMessages, and a one-String showNotice.
 */
package com.java.onebuy.Http.Project.Home.Interface;

import com.java.onebuy.Base.MVP.BaseInfo;
import com.java.onebuy.Http.Data.Response.Home.BrankModel;

import java.util.List;

public interface BrankInfo extends BaseInfo {

    void showLists(List<BrankModel.DataBean.MemberListBean> msg);

    void showMessages(String msg,String data);

    void showNotice(String msg);
}
