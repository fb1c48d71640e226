/*
 * View contract for banner pictures: fill the banner, show that none exist, or react to a chosen
 * banner.
 */
package com.java.onebuy.Http.Project.OneShop.Interface;

import com.java.onebuy.Base.MVP.BaseInfo;
import com.java.onebuy.Http.Data.Response.OneShop.OneShopBannerModel;

import java.util.List;

public interface OneShopBannerInfo extends BaseInfo {

    void initBannerData(List<OneShopBannerModel.DataBean> Pics);
    void noBanner();
    void bannerChoose(OneShopBannerModel.DataBean bean);
}
