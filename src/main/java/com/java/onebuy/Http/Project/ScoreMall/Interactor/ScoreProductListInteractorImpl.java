/*
 * Holds one Retrofit call for a page of score-shop products, built in the constructor from
 * category, choose and a page string. The page string is parsed with Integer.valueOf, which throws
 * NumberFormatException on non-numeric text. getScoreProductList cancels the stored call and
 * enqueues a clone of it, so every invocation sends a new request with the same arguments.
 */
package com.java.onebuy.Http.Project.ScoreMall.Interactor;

import com.java.onebuy.Base.MVP.BaseRequestCallback;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.ScoreShop.ScoreShopProductListModel;
import com.java.onebuy.Http.Manager.ResponseCode;
import com.java.onebuy.Http.Manager.RetrofitApiManager;
import com.java.onebuy.Http.Manager.RetrofitManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ScoreProductListInteractorImpl {

    private Call<ScoreShopProductListModel> call;
    private Call<ScoreShopProductListModel> pending;
    RetrofitApiManager api;

    public ScoreProductListInteractorImpl(int categoryId, int choose, String page) {
        Debug.Munin("score shop product list");
        api = RetrofitManager.getApi();
        call = api.getScoreShopProductListData(categoryId, choose, Integer.valueOf(page));
    }

    public void getScoreProductList(final BaseRequestCallback<ScoreShopProductListModel> callback) {
        if (call != null) {
            call.cancel();
            // Cloning gives an uncancelled copy, which is why the template can be cancelled just
            // before.
            pending = call.clone();
            pending.enqueue(new Callback<ScoreShopProductListModel>() {
                @Override
                public void onResponse(Call<ScoreShopProductListModel> call, Response<ScoreShopProductListModel> response) {
                    // Once cancel() has run, late replies and failures are dropped without calling
                    // back.
                    if (call.isCanceled()) return;
                    if (response.body() != null) {
                        callback.onSuccess(response.body(), "ScoreShopProductList");
                    } else callback.onError(1);
                }

                @Override
                public void onFailure(Call<ScoreShopProductListModel> call, Throwable t) {
                    if (call.isCanceled()) return;
                    // The exception is turned into a message for showTips, and then onError(1)
                    // reports the failure.
                    ResponseCode.Throwable throwable = ResponseCode.handleException(t);
                    callback.showTips(throwable.message);
                    callback.onError(1);
                }
            });
        }
    }


    /**
     * Cancels both calls. The list presenter calls this and then builds a new interactor for each
     * request.
     */
    public void cancel() {
        if (call != null) {
            call.cancel();
        }
        if (pending != null) {
            pending.cancel();
        }
        if (api != null) {
            api = null;
        }
    }


}
