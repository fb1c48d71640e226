/*
 * View callbacks that receive the enroll data list, a message text, or a loginOut call when the
 * reply code is 101.
 */
package com.java.onebuy.Http.Project.Game.Interface;

import com.java.onebuy.Base.MVP.BaseInfo;
import com.java.onebuy.Http.Data.Response.Game.EnrollModel;

import java.util.List;

public interface EnrollInfo extends BaseInfo {
    void showList(List<EnrollModel.DataBean> data);  

    void showMessage(String msg);

    void loginOut();
}
