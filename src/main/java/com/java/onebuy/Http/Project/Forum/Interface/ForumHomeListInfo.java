/*
 * View contract with three outputs: a raw, untyped list of messages, a notice string, and a second
 * string through showDialogMsgs.
 */
package com.java.onebuy.Http.Project.Forum.Interface;

import com.java.onebuy.Base.MVP.BaseInfo;

import java.util.List;

//获取主题列表页消息接口
public interface ForumHomeListInfo extends BaseInfo {
    void showNotice(String msg);
    void showMessages(List messages);
    void showDialogMsgs(String msg);
}
