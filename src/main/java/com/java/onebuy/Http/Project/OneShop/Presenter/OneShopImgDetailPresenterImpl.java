/*
 * Loads the graphic description of one item by id and passes it to a OneShopImgDetailInfo view.
 * The string id is parsed each time request builds a new interactor, after any previous one is
 * cancelled. onCreate starts the fetch with this presenter as the callback. onSuccess sends the
 * graphic to initImg or calls onError.
 */
package com.java.onebuy.Http.Project.OneShop.Presenter;

import android.text.TextUtils;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Http.Data.Response.OneShop.OneShopImgDetailModel;
import com.java.onebuy.Http.Project.OneShop.Interactor.OneShopImgDetailInteractorImpl;
import com.java.onebuy.Http.Project.OneShop.Interface.OneShopImgDetailInfo;

public class OneShopImgDetailPresenterImpl extends BasePresenterImpl<OneShopImgDetailInfo, OneShopImgDetailModel> {

    /**
     * Package-private, unlike the id field. request replaces it and onDestroy sets it to null.
     */
    OneShopImgDetailInteractorImpl interactor;
    private String id;

    public OneShopImgDetailPresenterImpl(String id) {
        this.id = id;
    }

    public void request() {
        onDestroy();
        // Integer.valueOf throws NumberFormatException for a non-numeric id, after onDestroy has
        // already cleared the old interactor.
        interactor = new OneShopImgDetailInteractorImpl(Integer.valueOf(id));
        onCreate();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (interactor != null)
            interactor.getOneShopImg(this);
    }

    @Override
    public void showTips(String msg) {
        super.showTips(msg);
        stateInfo.showTips(msg);
    }

    @Override
    public void onSuccess(OneShopImgDetailModel objects, Object tag) {
        super.onSuccess(objects, tag);
        if (objects.getCode() == 0) {
            // TextUtils.isEmpty is true for both null and "", so missing data, a missing graphic
            // and a blank graphic all end in onError.
            if (objects.getData() == null || TextUtils.isEmpty(objects.getData().getGoods_graphic())) {
                stateInfo.onError();
                return;
            }
            stateInfo.initImg(objects.getData().getGoods_graphic());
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
