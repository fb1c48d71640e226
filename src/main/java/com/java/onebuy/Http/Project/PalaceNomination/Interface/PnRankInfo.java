/*
 * View callbacks for a rank screen: showRank takes the info beans and showRuler the rule beans of
 * a PnRankModel, plus a message and a logout.
 */
package com.java.onebuy.Http.Project.PalaceNomination.Interface;

import com.java.onebuy.Base.MVP.BaseInfo;
import com.java.onebuy.Http.Data.Response.PalaceNomination.PnRankModel;

import java.util.List;

public interface PnRankInfo extends BaseInfo {
    void showRank(List<PnRankModel.DataBean.InfoBean> data);
    void showRuler(List<PnRankModel.DataBean.RuleBean> ruler);
    void showNotice(String err);
    void loginOut();
}
