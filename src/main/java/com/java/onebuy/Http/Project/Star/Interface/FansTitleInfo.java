/*
 * View contract for FansTitlePresenter, which passes the title list to getFansTitleData on code 0
 * and uses the inherited showTips otherwise.
 */
package com.java.onebuy.Http.Project.Star.Interface;

import com.java.onebuy.Http.Data.Response.Star.FansTitleModel;
import com.java.onebuy.Http.Project.Home.Interface.BannerInfo;

import java.util.List;

public interface FansTitleInfo extends BannerInfo {

    void getFansTitleData(List<FansTitleModel.DataBean> fansTitleList);


}
