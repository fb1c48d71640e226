/*
 * Requests shop products and shows them through the ShopProductInfo view, ending each reply with
 * onLoading whatever the code. request builds the interactor from a page string and a keyword, and
 * requestPT builds it from a single data string. Both cancel the previous interactor first and
 * then call onCreate, which sends the request through getShop.
 */
package com.java.onebuy.Http.Project.OneShop.Presenter;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.OneShop.ShopProductModel;
import com.java.onebuy.Http.Project.OneShop.Interactor.ShopProductInteractorImpl;
import com.java.onebuy.Http.Project.OneShop.Interface.ShopProductInfo;

public class ShopProductPresenterImpl extends BasePresenterImpl<ShopProductInfo, ShopProductModel> {
    ShopProductInteractorImpl interactor;

    public ShopProductPresenterImpl() {
    }

    public void request(String page, String keyword) {
        onDestroy();
        interactor = new ShopProductInteractorImpl(page, keyword);
        onCreate();
    }

    public void requestPT(String data) {
        onDestroy();
        interactor = new ShopProductInteractorImpl(data);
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
    public void onSuccess(ShopProductModel entity, Object tag) {
        super.onSuccess(entity, tag);
        Debug.Munin("check 请求后的数据:" + entity);
        // A non-zero code shows the server message instead of the list.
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
