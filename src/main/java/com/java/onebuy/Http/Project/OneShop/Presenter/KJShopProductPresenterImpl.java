/*
 * Loads a product list for a category id and sort value and shows it in a KJShopProductInfo view.
 * request cancels any earlier interactor, builds one for the new arguments and calls onCreate.
 * onCreate passes this presenter to the interactor as its callback. onSuccess maps the response
 * code to a view call.
 */
package com.java.onebuy.Http.Project.OneShop.Presenter;

import android.content.Context;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.OneShop.KJGoodModel;
import com.java.onebuy.Http.Project.OneShop.Interactor.KJShopProductInteractorImpl;
import com.java.onebuy.Http.Project.OneShop.Interface.KJShopProductInfo;

public class KJShopProductPresenterImpl extends BasePresenterImpl<KJShopProductInfo, KJGoodModel> {

    private KJShopProductInteractorImpl interactor;
    private Context context;

    public KJShopProductPresenterImpl(Context context) {
        this.context = context;
    }

    /**
     * A new interactor per call means changing category or sort needs another request. onDestroy
     * runs first so the old one is cancelled rather than the new one.
     */
    public void request(String category_id, String sort) {
        onDestroy();
        interactor = new KJShopProductInteractorImpl(category_id, sort);
        onCreate();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (interactor != null)
            interactor.getKJProducts(this);
    }

    @Override
    public void showTips(String msg) {
        super.showTips(msg);
        stateInfo.showTips(msg);
    }

    @Override
    public void onSuccess(KJGoodModel objects, Object tag) {
        super.onSuccess(objects, tag);
        Debug.Munin("check 请求后的数据:" + objects);
        // Code 0 shows the data, 101 logs the user out, and any other code shows the server
        // message. onLoading is called after whichever branch ran.
        if (objects.getCode() == 0) {
            stateInfo.showList(objects.getData());
        } else if (objects.getCode() == 101) {
            stateInfo.loginOut();
        } else {
            stateInfo.showNotice(objects.getMessage());
        }
        stateInfo.onLoading();
    }

    /**
     * Cancels the current fetch, if any, and sets the interactor to null so that a later onCreate
     * starts nothing until request runs.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (interactor != null)
            interactor.cancel();
        interactor = null;
    }
}
