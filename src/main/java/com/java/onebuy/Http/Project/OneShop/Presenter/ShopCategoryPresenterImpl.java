/*
 * Requests the shop category list and shows it through the ShopCategoryInfo view, or shows the
 * server message through showNotice when the code is not 0. The constructor creates no interactor,
 * so onCreate sends nothing until request() has built one. request() also cancels any earlier
 * interactor first.
 */
package com.java.onebuy.Http.Project.OneShop.Presenter;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Http.Data.Response.OneShop.ShopCategoryModel;
import com.java.onebuy.Http.Project.OneShop.Interactor.ShopCategoryInteractorImpl;
import com.java.onebuy.Http.Project.OneShop.Interface.ShopCategoryInfo;

/**
 * Description:商城分类P
 */
public class ShopCategoryPresenterImpl extends
        BasePresenterImpl<ShopCategoryInfo,
                ShopCategoryModel> {
    ShopCategoryInteractorImpl interactor;

    public ShopCategoryPresenterImpl() {
    }

    public void request() {
        onDestroy();
        interactor = new ShopCategoryInteractorImpl();
        onCreate();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        if (null != interactor) {
            interactor.getShop(this);
        }
    }

    /**
     * Unlike the OneShop presenters, tips go only to the base class, not to stateInfo.
     */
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
