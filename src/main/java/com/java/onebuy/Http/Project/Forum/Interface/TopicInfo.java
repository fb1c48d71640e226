/*
 * View contract with two outputs: a raw, untyped list of messages and a notice string.
 */
package com.java.onebuy.Http.Project.Forum.Interface;

import com.java.onebuy.Base.MVP.BaseInfo;

import java.util.List;

//获取主题列表页消息接口
public interface TopicInfo extends BaseInfo {
    void showNotice(String msg);
    void showMessage(List messages);
}
