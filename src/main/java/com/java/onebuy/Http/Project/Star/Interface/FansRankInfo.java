/*
 * View contract for FansRankPresenter, which passes the fan rank list to getFansRankData when the
 * response code is 0.
 */
package com.java.onebuy.Http.Project.Star.Interface;

import com.java.onebuy.Base.MVP.BaseInfo;
import com.java.onebuy.Http.Data.Response.Star.FansRankModel;

import java.util.List;

public interface FansRankInfo extends BaseInfo {

    void getFansRankData(List<FansRankModel.DataBean> FansRankList);

}
