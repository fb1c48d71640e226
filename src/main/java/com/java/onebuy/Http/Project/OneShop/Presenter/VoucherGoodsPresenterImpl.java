/*
 * Fetches a page of voucher goods for a shop and hands the result to the view held in stateInfo.
 * request tears down any running interactor through onDestroy, builds a new one from the page,
 * shop and flag arguments, then calls onCreate, which starts the fetch with this presenter as
 * callback. The reply comes back through onSuccess.
 */
package com.java.onebuy.Http.Project.OneShop.Presenter;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.OneShop.VoucherGoodsModel;
import com.java.onebuy.Http.Project.OneShop.Interactor.VoucherGoodsInteractorImpl;
import com.java.onebuy.Http.Project.OneShop.Interface.VoucherGoodsInfo;

public class VoucherGoodsPresenterImpl extends BasePresenterImpl<VoucherGoodsInfo, VoucherGoodsModel> {
    VoucherGoodsInteractorImpl interactor;

    //发送数据
    public void request(String page, String shop_id, String iphone_x) {
        // The teardown has to come before the new interactor is assigned, because onDestroy sets
        // the field to null and would throw the fresh one away.
        onDestroy();
        interactor = new VoucherGoodsInteractorImpl(page, shop_id, iphone_x);
        onCreate();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (interactor != null) {
            interactor.getShop(this);
        }
    }

    @Override
    public void showTips(String message) {
        super.showTips(message);
    }

    @Override
    public void onSuccess(VoucherGoodsModel data, Object tag) {
        super.onSuccess(data, tag);
        Debug.Munin("ShopMoreModel:" + data);
        // Code 0 fills the list from the payload and any other code shows the server message.
        // onLoading runs in both cases.
        if (data.getCode() == 0) {
            stateInfo.showLists(data.getData());
        }else {
            stateInfo.showNotice(data.getMessage());
        }
        stateInfo.onLoading();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (interactor != null) {
            interactor.cancel();
        }
        interactor = null;
    }
}
