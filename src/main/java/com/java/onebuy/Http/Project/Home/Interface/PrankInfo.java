/*
 * Extends BaseInfo with three callbacks: a list of PrankModel.DataBean.MemberListBean, a
 * two-String showMessage, and a one-String showNotice.
 */
package com.java.onebuy.Http.Project.Home.Interface;

import com.java.onebuy.Base.MVP.BaseInfo;
import com.java.onebuy.Http.Data.Response.Home.PrankModel;

import java.util.List;

public interface PrankInfo extends BaseInfo {

    void showList(List<PrankModel.DataBean.MemberListBean> msg);

    void showMessage(String msg,String data);

    void showNotice(String msg);
}
