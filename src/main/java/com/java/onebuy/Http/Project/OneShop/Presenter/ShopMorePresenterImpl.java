/*
 * Requests the goods of one shop category, filtered by name, goods id, category id and a price
 * range, and shows them through the ShopMoreInfo view. request cancels any earlier interactor,
 * builds a new one and calls onCreate to send it. onSuccess shows the list or the server message
 * and then calls onLoading either way.
 */
package com.java.onebuy.Http.Project.OneShop.Presenter;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.OneShop.ShopMoreModel;
import com.java.onebuy.Http.Project.OneShop.Interactor.ShopMoreInteractorImpl;
import com.java.onebuy.Http.Project.OneShop.Interface.ShopMoreInfo;

/**
 * Description:各商城分类的商品请求P
 */

public class ShopMorePresenterImpl extends BasePresenterImpl<ShopMoreInfo,
        ShopMoreModel> {
    ShopMoreInteractorImpl interactor;

    public ShopMorePresenterImpl() {
    }

    public void request(
            String goodsName,
            String goodsId,
            String pCategoryId,
            String minPrice,
            String maxPrice) {
        onDestroy();
        // The interactor takes pCategoryId before goodsId, the reverse of this method's parameter
        // order.
        interactor = new ShopMoreInteractorImpl(goodsName, pCategoryId,
                goodsId, minPrice, maxPrice);
        onCreate();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (null != interactor) {
            interactor.getShop(this);
        }
    }

    @Override
    public void showTips(String tips) {
        super.showTips(tips);
    }

    @Override
    public void onSuccess(ShopMoreModel entity, Object tag) {
        super.onSuccess(entity, tag);
        // Logs the whole response before it is handled.
        Debug.Munin("ShopMoreModel:" + entity);
        if (entity.getCode() == 0) {
            stateInfo.showLists(entity.getData());
        } else {
            stateInfo.showNotice(entity.getMessage());
        }
        stateInfo.onLoading();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != interactor) {
            interactor.cancel();
        }
        interactor = null;
    }
}
