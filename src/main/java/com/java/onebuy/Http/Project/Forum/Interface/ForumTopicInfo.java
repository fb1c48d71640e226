/*
 * View contract that delivers topic data two ways, as a raw list through showTopicMessages or as a
 * single ForumTopicModel topic bean, plus notices.
 */
package com.java.onebuy.Http.Project.Forum.Interface;

import com.java.onebuy.Base.MVP.BaseInfo;
import com.java.onebuy.Http.Data.Response.Forum.ForumTopicModel;

import java.util.List;

//获取主题列表页消息接口
public interface ForumTopicInfo extends BaseInfo {
    void showNotice(String msg);
    void showTopicMessages(List msg);
    void showTopicMsg(ForumTopicModel.DataBean.TopicBean msgs);
}
