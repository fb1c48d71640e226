/*
 * Extends BaseInfo with three callbacks: showIsActivity receives two Strings plus a
 * FloatWindowModel.DataBean.ActivityBean, and the other two take one String each.
 */
package com.java.onebuy.Http.Project.Home.Interface;

import com.java.onebuy.Base.MVP.BaseInfo;
import com.java.onebuy.Http.Data.Response.Home.FloatWindowModel;

public interface FloatWindowInfo extends BaseInfo {

    void showIsNew(String msg);

    void showIsActivity(String status, String name, FloatWindowModel.DataBean.ActivityBean bean);

    void showNotice(String msg);
}
