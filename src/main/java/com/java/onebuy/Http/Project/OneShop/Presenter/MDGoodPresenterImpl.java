/*
 * Loads a goods list for a category id and sort value and shows it in an MDGoodsInfo view. request
 * swaps in a fresh interactor after cancelling the old one. onCreate starts it with this presenter
 * as the callback. onSuccess chooses the view call from the response code.
 */
package com.java.onebuy.Http.Project.OneShop.Presenter;

import android.content.Context;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.OneShop.MDGoodModel;
import com.java.onebuy.Http.Project.OneShop.Interactor.MDGoodInteractorImpl;
import com.java.onebuy.Http.Project.OneShop.Interface.MDGoodsInfo;

public class MDGoodPresenterImpl extends BasePresenterImpl<MDGoodsInfo, MDGoodModel> {

    private MDGoodInteractorImpl interactor;
    private Context context;

    public MDGoodPresenterImpl(Context context) {
        this.context = context;
    }

    /**
     * The old interactor is cancelled and nulled before the new one is stored and started, so only
     * the newest interactor stays in the field.
     */
    public void request(String category_id, String sort) {
        onDestroy();
        interactor = new MDGoodInteractorImpl(category_id, sort);
        onCreate();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (interactor != null)
            interactor.getMDProducts(this);
    }

    @Override
    public void showTips(String msg) {
        super.showTips(msg);
        stateInfo.showTips(msg);
    }

    @Override
    public void onSuccess(MDGoodModel objects, Object tag) {
        super.onSuccess(objects, tag);
        Debug.Munin("check 请求后的数据:" + objects);
        // Code 0 shows the list, 101 logs the user out, and any other code shows the message.
        // onLoading runs in all three cases.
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
     * Cancels and clears the interactor, so onCreate after this starts nothing until request runs
     * again.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (interactor != null)
            interactor.cancel();
        interactor = null;
    }
}
