/*
 * Extends BaseInfo with five callbacks: a list of DayTaskModel.DataBeanX.DataBean, a two-String
 * showInfo, a four-String showShare, a one-String showNotice and a no-argument logout.
 */
package com.java.onebuy.Http.Project.Home.Interface;

import com.java.onebuy.Base.MVP.BaseInfo;
import com.java.onebuy.Http.Data.Response.Home.DayTaskModel;

import java.util.List;

public interface DayTaskInfo extends BaseInfo {

    void showlist(List<DayTaskModel.DataBeanX.DataBean> msg);

    void showInfo(String data,String data1);

    void showShare(String data,String data1,String data2,String data3);

    void showNotice(String msg);

    void logout();
}
