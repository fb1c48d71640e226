/*
 * Loads banner entries, caches them and lets the view pick one by position. The interactor is
 * created along with the field, so an onCreate before any request already starts a fetch. request
 * cancels and recreates it. onSuccess refreshes the cache and the view on code 0, and attachBanner
 * reads from that cache.
 */
package com.java.onebuy.Http.Project.OneShop.Presenter;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.OneShop.OneShopBannerModel;
import com.java.onebuy.Http.Project.OneShop.Interactor.OneShopBannerInteractorImpl;
import com.java.onebuy.Http.Project.OneShop.Interface.OneShopBannerInfo;

import java.util.ArrayList;
import java.util.List;

public class OneShopBannerPresenterImpl extends BasePresenterImpl<OneShopBannerInfo, OneShopBannerModel> {

    private List<String> imageUrl = new ArrayList<>();
    /**
     * Holds the last non-null banner list received. attachBanner resolves positions against it,
     * and it stays empty until the first successful reply.
     */
    private List<OneShopBannerModel.DataBean> bannerData = new ArrayList<>();
    /**
     * Created at construction so that the first onCreate has something to start without a prior
     * request.
     */
    private OneShopBannerInteractorImpl interactor = new OneShopBannerInteractorImpl();

    public OneShopBannerPresenterImpl() {
    }

    public void request() {
        onDestroy();
        interactor = new OneShopBannerInteractorImpl();
        onCreate();
    }

    /**
     * Only positions below the cached size reach the view. With three cached banners,
     * attachBanner(3) or higher returns without calling bannerChoose, and before any data arrives
     * every call returns.
     */
    public void attachBanner(int i) {
        if (i < bannerData.size()) {
            stateInfo.bannerChoose(bannerData.get(i));
        }else {
            return;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (interactor != null)
            interactor.getOneShopBanner(this);
    }

    @Override
    public void showTips(String msg) {
        super.showTips(msg);
        stateInfo.showTips(msg);
    }


    @Override
    public void onSuccess(OneShopBannerModel objects, Object tag) {
        super.onSuccess(objects, tag);
        Debug.Munin("check 请求后的数据:" + objects);
        if (objects.getCode() == 0) {
            // Null data calls noBanner and returns before the cache is touched, so the previous
            // banners remain selectable.
            if (objects.getData() == null) {
                stateInfo.noBanner();
                return;
            }
            // Clearing before addAll replaces the cache instead of appending, which keeps cache
            // positions matching the list sent to initBannerData.
            bannerData.clear();
            bannerData.addAll(objects.getData());
            stateInfo.initBannerData(objects.getData());
        } else {
            stateInfo.onError();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (interactor != null)
            interactor.cancel();
        interactor = null;
    }
}
