/*
 * View callbacks for the paged task list: categories arrive only when the request index is 0,
 * while tasks are delivered for both code 0 and code 1.
 */
package com.java.onebuy.Http.Project.Task.Interface;

import com.java.onebuy.Base.MVP.BaseInfo;
import com.java.onebuy.Http.Data.Response.Task.TaskModel;

import java.util.List;

public interface TlistInfo extends BaseInfo {
    //数据
    //data
    void showCategory(List<TaskModel.DataBean.CategoryBean> categoryBean);

    /**
     * Receives the task list for both code 0 and code 1 replies.
     */
    void showTasks(List<TaskModel.DataBean.TasksBean> tasksBeans);

    //code!=0
    void showNotice(String notice);

    void showClear();
}
