/*
 * Fetches hot search words and hands them to a OneShopHotSearchInfo view as a plain string array.
 * The interactor exists from construction, so onCreate can fetch before request. request cancels
 * and replaces it. onSuccess rejects empty replies, copies each entry's search words in order and
 * passes the array on.
 */
package com.java.onebuy.Http.Project.OneShop.Presenter;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Http.Data.Response.OneShop.OneShopHotSearchModel;
import com.java.onebuy.Http.Project.OneShop.Interactor.OneShopHotSearchInteractorImpl;
import com.java.onebuy.Http.Project.OneShop.Interface.OneShopHotSearchInfo;

import java.util.List;

public class OneShopHotSearchPresenterImpl extends BasePresenterImpl<OneShopHotSearchInfo, OneShopHotSearchModel> {

    private OneShopHotSearchInteractorImpl interactor = new OneShopHotSearchInteractorImpl();

    public OneShopHotSearchPresenterImpl() {
    }

    public void request() {
        onDestroy();
        interactor = new OneShopHotSearchInteractorImpl();
        onCreate();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (interactor != null)
            interactor.getHotSearhData(this);
    }

    @Override
    public void showTips(String msg) {
        super.showTips(msg);
        stateInfo.showTips(msg);
    }


    @Override
    public void onSuccess(OneShopHotSearchModel objects, Object tag) {
        super.onSuccess(objects, tag);
        if (objects.getCode() == 0) {
            // A null or empty list goes to onError and returns, so the array below always has at
            // least one slot.
            if (objects.getData() == null || objects.getData().size() == 0) {
                stateInfo.onError();
                return;
            }
            List<OneShopHotSearchModel.DataBean> data = objects.getData();
            // index advances in step with the loop, filling the array in list order. Three entries
            // give hotWords[0] to hotWords[2], with the array sized exactly to the list.
            int index = 0;
            String[] hotWords = new String[objects.getData().size()];
            for (OneShopHotSearchModel.DataBean dataBean : data) {
                hotWords[index] = dataBean.getSearch_words();
                index++;
            }

            stateInfo.initHotSearchData(hotWords);
        } else {
            // Non-zero codes, including 101, call onError.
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
