/*
 * Fetches "guess you like" goods and converts each entry into a ProductBean list for a
 * OneShopGuessLikeInfo view. The interactor is created along with the field, so onCreate fetches
 * even before request. request cancels it and builds a new one. onSuccess filters out empty
 * replies, maps the entries and passes the list on. onDestroy cancels and clears the interactor.
 */
package com.java.onebuy.Http.Project.OneShop.Presenter;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Http.Bean.ProductBean;
import com.java.onebuy.Http.Data.Response.OneShop.OneShopGuessLikeModel;
import com.java.onebuy.Http.Project.OneShop.Interactor.OneShopGuessLikeInteractorImpl;
import com.java.onebuy.Http.Project.OneShop.Interface.OneShopGuessLikeInfo;

import java.util.ArrayList;
import java.util.List;

public class OneShopGuessLikePresenterImpl extends BasePresenterImpl<OneShopGuessLikeInfo, OneShopGuessLikeModel> {

    /**
     * Because this starts non-null, a lifecycle onCreate before any request already triggers a
     * fetch.
     */
    private OneShopGuessLikeInteractorImpl interactor = new OneShopGuessLikeInteractorImpl();

    public OneShopGuessLikePresenterImpl() {
    }

    public void request() {
        onDestroy();
        interactor = new OneShopGuessLikeInteractorImpl();
        onCreate();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (interactor != null)
            interactor.getOneShopGuessLikeData(this);
    }

    @Override
    public void showTips(String msg) {
        super.showTips(msg);
        stateInfo.showTips(msg);
    }


    @Override
    public void onSuccess(OneShopGuessLikeModel objects, Object tag) {
        super.onSuccess(objects, tag);
        if (objects.getCode() == 0) {
            // A null or empty list is treated as an error, so initGuessLikeData never receives an
            // empty list.
            if (objects.getData() == null || objects.getData().size() == 0) {
                stateInfo.onError();
                return;
            }
            // One ProductBean is built per entry, in the same order as the response. For example,
            // three entries give a three-item list.
            List<ProductBean> items = new ArrayList<>();
            for (OneShopGuessLikeModel.DataBean dataBean : objects.getData()) {
                // The chain copies the issue id, issue number, name, thumbnail, and total, joined
                // and remaining times. setIsScore("0") gives every item the same flag value.
                ProductBean productBean =
                        new ProductBean()
                                .setGoods_issue_id(dataBean.getGoods_issue_id())
                                .setGoods_issue_no(dataBean.getGoods_issue_no())
                                .setGoods_name(dataBean.getGoods_name())
                                .setGoods_thumb(dataBean.getGoods_thumb())
                                .setGoods_issue_total_times(dataBean.getGoods_issue_total_times())
                                .setGoods_issue_joined_times(dataBean.getGoods_issue_joined_times())
                                .setGoods_issue_last_times(dataBean.getGoods_issue_last_times())
                                .setIsScore("0");
                // The detail URL is set in its own statement after the chain and copied from the
                // same entry.
                productBean.setDetail_url(dataBean.getDetail_url());
                items.add(productBean);
            }
            stateInfo.initGuessLikeData(items);
        } else {
            // Any non-zero code goes to onError, with no separate logout case.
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
