/*
 * Extends BaseInfo with a callback for a single SupportReplyModel.DataBean and a one-String
 * showToastMsg.
 */
package com.java.onebuy.Http.Project.Home.Interface;

import com.java.onebuy.Base.MVP.BaseInfo;
import com.java.onebuy.Http.Data.Response.Home.Fragments.SupportReplyModel;

public interface SupportReplyInfo extends BaseInfo {

    void getAddReplyData(SupportReplyModel.DataBean dataBean);


    void showToastMsg(String msg);
}
