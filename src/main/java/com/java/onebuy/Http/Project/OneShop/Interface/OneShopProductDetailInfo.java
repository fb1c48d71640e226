/*
 * View contract for a product detail screen. The presenter calls one of three methods depending on
 * the issue's state: ongoing, announcing or announced. Each passes the issue, images and join
 * list, with extra values per state such as totals, a title or the lucky code.
 */
package com.java.onebuy.Http.Project.OneShop.Interface;

import com.java.onebuy.Base.MVP.BaseInfo;
import com.java.onebuy.Http.Data.Response.OneShop.OneShopProductDetailModel;

import java.util.List;

public interface OneShopProductDetailInfo extends BaseInfo {
    void showGoodShare(OneShopProductDetailModel.DataBean.GoodsShareBean shareBean);
    void onOnGoing(OneShopProductDetailModel.DataBean.GoodsIssueBean goodsIssueBean,List<String> imgList,String total,String countLast,List<OneShopProductDetailModel.DataBean.JoinListBean> joinListBeans);
    void onAnnouncing(OneShopProductDetailModel.DataBean.GoodsIssueBean goodsIssueBean,List<String> imgList,String goodTitle,List<OneShopProductDetailModel.DataBean.JoinListBean> joinListBeans);
    void onAnnounced(OneShopProductDetailModel.DataBean.GoodsIssueBean goodsIssueBean,List<String> imgList,String goodTitle,List<OneShopProductDetailModel.DataBean.JoinListBean> joinListBeans,String luckyCode);
}
