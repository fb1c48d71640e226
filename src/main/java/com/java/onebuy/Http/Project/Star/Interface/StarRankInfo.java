/*
 * View contract for StarRankPresenter, which hands getStarRankData the ranking list when the
 * response code is 0.
 */
package com.java.onebuy.Http.Project.Star.Interface;

import com.java.onebuy.Base.MVP.BaseInfo;
import com.java.onebuy.Http.Data.Response.Star.StarRankModel;

import java.util.List;

public interface StarRankInfo extends BaseInfo {

    void getStarRankData(List<StarRankModel.DataBean> starRankList);

}
