/*
 * View contract for replies: a notice string, a typed ForumReplymModel message bean, or a reply id
 * passed as a plain string.
 */
package com.java.onebuy.Http.Project.Forum.Interface;

import com.java.onebuy.Base.MVP.BaseInfo;
import com.java.onebuy.Http.Data.Response.Forum.ForumReplymModel;

public interface ForumReplyInfo extends BaseInfo {
    void showNotice(String msg);
    void showReplyMsg(ForumReplymModel.DataBean.MsgBean msgs);
    void showReplyId(String msgs);
}
