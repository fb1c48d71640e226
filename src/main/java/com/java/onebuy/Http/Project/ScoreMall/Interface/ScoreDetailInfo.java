/*
 * View callbacks for the product detail screen. The presenter passes product fields as strings and
 * calls showGoodShare only when the share count is positive.
 */
package com.java.onebuy.Http.Project.ScoreMall.Interface;

import com.java.onebuy.Base.MVP.BaseInfo;
import com.java.onebuy.Http.Data.Response.ScoreShop.ScoreShopProductDetailModel;

import java.util.List;

public interface ScoreDetailInfo extends BaseInfo {
    void showScoreDetail(String name, List<String> photos, String point, String buyTimes, String thumb, String share_out);
    void showGoodShare(ScoreShopProductDetailModel.DataBean.GoodsShareBean share);
}
