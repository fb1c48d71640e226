/*
 * Requests voucher categories through the same ShopCategoryInfo view and ShopCategoryModel
 * response as ShopCategoryPresenterImpl, so one view can show either kind. request cancels any
 * earlier interactor, builds a new one and calls onCreate, which sends it through
 * getVoucherCategory. A code 0 reply goes to showList and any other code to showNotice with the
 * server message; unlike the shop presenters, onLoading is not called.
 */
package com.java.onebuy.Http.Project.OneShop.Presenter;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Http.Data.Response.OneShop.ShopCategoryModel;
import com.java.onebuy.Http.Project.OneShop.Interactor.VoucherCategoryInteractorImpl;
import com.java.onebuy.Http.Project.OneShop.Interface.ShopCategoryInfo;

public class VoucherCategoryPresenterImpl extends BasePresenterImpl<ShopCategoryInfo, ShopCategoryModel> {
    VoucherCategoryInteractorImpl interactor;

    public VoucherCategoryPresenterImpl() {
    }

    public void request() {
        onDestroy();
        interactor = new VoucherCategoryInteractorImpl();
        onCreate();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (null != interactor) {
            interactor.getVoucherCategory(this);
        }
    }

    @Override
    public void showTips(String tips) {
        super.showTips(tips);
    }

    @Override
    public void onSuccess(ShopCategoryModel entity, Object tag) {
        super.onSuccess(entity, tag);
        if (entity.getCode() == 0) {
            stateInfo.showList(entity.getData());
        } else {
            stateInfo.showNotice(entity.getMessage());
        }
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
