/*
 * View callbacks: seven user stat strings in one call, a rule name paired with an InfoBean, a
 * message, or loginOut.
 */
package com.java.onebuy.Http.Project.Game.Interface;

import com.java.onebuy.Base.MVP.BaseInfo;
import com.java.onebuy.Http.Data.Response.Game.LastTimeModel;

public interface LastTimeInfo extends BaseInfo {
    void showMessage(String msg);

    void showData(String point,String img,String win,String fail,String rate,String myrank,String myname);

    void showInfo(String rulename, LastTimeModel.DataBean.InfoBean info);

    void loginOut();
}
