/*
 * View callbacks receiving rank list entries of InfoBean type and a separate rank and point pair
 * as strings.
 */
package com.java.onebuy.Http.Project.Game.Interface;

import com.java.onebuy.Base.MVP.BaseInfo;
import com.java.onebuy.Http.Data.Response.Game.GameRankModel;

import java.util.List;

public interface GameRankInfo extends BaseInfo {
    void getGameRankListData(List<GameRankModel.DataBean.InfoBean> list);

    void showRankAndPoint(String rank,String point);
}
