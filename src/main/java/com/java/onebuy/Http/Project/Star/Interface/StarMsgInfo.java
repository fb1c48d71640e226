/*
 * View contract for StarMsgPresenter, which hands getStarMsgData the message list of a code 0
 * response.
 */
package com.java.onebuy.Http.Project.Star.Interface;

import com.java.onebuy.Base.MVP.BaseInfo;
import com.java.onebuy.Http.Data.Response.Star.StarMsgModel;

import java.util.List;

public interface StarMsgInfo extends BaseInfo {

    void getStarMsgData(List<StarMsgModel.DataBean> msgBean);

}
