/*
 * View contract for the home task list: HTaskPresenterImpl passes the list on response code 0,
 * otherwise the server message.
 */
package com.java.onebuy.Http.Project.Task.Interface;

import com.java.onebuy.Base.MVP.BaseInfo;
import com.java.onebuy.Http.Data.Response.Task.HomeTaskModel;

import java.util.List;

public interface HTaskInfo extends BaseInfo {
    //data
    void showTlist(List<HomeTaskModel.DataBean> dataBeans);
    //code!=0
    void showNotice(String notice);
}
