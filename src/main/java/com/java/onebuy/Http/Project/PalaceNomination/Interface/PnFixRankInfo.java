/*
 * Rank screen callbacks, shared by two presenters: showList receives the rank entries and
 * showMessage the user's again flag, rank, score, reward and reward type.
 */
package com.java.onebuy.Http.Project.PalaceNomination.Interface;

import com.java.onebuy.Base.MVP.BaseInfo;
import com.java.onebuy.Http.Data.Response.PalaceNomination.FixRankModel;

import java.util.List;

public interface PnFixRankInfo extends BaseInfo {
    void showList(List<FixRankModel.DataBean.RankBean> data);
    void showNotice(String err);
    void showMessage(String again, String rank, String score, String reward, String type);
    void loginOut();
}
