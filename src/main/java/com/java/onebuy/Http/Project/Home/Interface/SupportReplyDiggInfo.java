/*
 * Extends BaseInfo with a callback for a single SupportReplyDiggModel.DataBean and a one-String
 * showToastMsg.
 */
package com.java.onebuy.Http.Project.Home.Interface;

import com.java.onebuy.Base.MVP.BaseInfo;
import com.java.onebuy.Http.Data.Response.Home.Fragments.SupportReplyDiggModel;

public interface SupportReplyDiggInfo extends BaseInfo {

    void getReplyDiggData(SupportReplyDiggModel.DataBean mReplyDiggBean);


    void showToastMsg(String msg);
}
