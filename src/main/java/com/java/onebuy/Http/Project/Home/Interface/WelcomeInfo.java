/*
 * Extends BaseInfo with a one-String showNotice and a showWelcome that receives
 * WelcomingModel.DataBean entries.
 */
package com.java.onebuy.Http.Project.Home.Interface;

import com.java.onebuy.Base.MVP.BaseInfo;
import com.java.onebuy.Http.Data.Response.Home.WelcomingModel;

import java.util.List;

public interface WelcomeInfo extends BaseInfo {

    void showNotice(String msg);

    void showWelcome(List<WelcomingModel.DataBean> lists);
}
