/*
 * View contract that receives either a notice string or the whole ReplysDetailsModel data bean in
 * one call.
 */
package com.java.onebuy.Http.Project.Forum.Interface;

import com.java.onebuy.Base.MVP.BaseInfo;
import com.java.onebuy.Http.Data.Response.Forum.ReplysDetailsModel;

//获回复详情页消息接口
public interface ReplysDetailsInfo extends BaseInfo {
    void showNotice(String msg);
    void showMessage(ReplysDetailsModel.DataBean messages);
}
