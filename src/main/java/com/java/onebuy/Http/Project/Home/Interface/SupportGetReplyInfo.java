/*
 * Extends BaseInfo with a callback for a list of SupportGetReplyModel.DataBean entries and a
 * one-String showToastMsg.
 */
package com.java.onebuy.Http.Project.Home.Interface;

import com.java.onebuy.Base.MVP.BaseInfo;
import com.java.onebuy.Http.Data.Response.Home.Fragments.SupportGetReplyModel;

import java.util.List;

public interface SupportGetReplyInfo extends BaseInfo {

    void getReplyData(List<SupportGetReplyModel.DataBean> mBean);

    void showToastMsg(String msg);
}
