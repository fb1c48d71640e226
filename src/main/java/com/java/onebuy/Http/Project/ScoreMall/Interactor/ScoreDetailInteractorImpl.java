/*
 * Holds one Retrofit call for a score-shop product's detail, built in the constructor from the id
 * string. Integer.valueOf throws NumberFormatException if the id is not numeric.
 * getScoreProductDetail never runs the stored call itself: it cancels it and enqueues a clone, so
 * each invocation sends a fresh request. cancel stops both calls.
 */
package com.java.onebuy.Http.Project.ScoreMall.Interactor;

import com.java.onebuy.Base.MVP.BaseRequestCallback;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.ScoreShop.ScoreShopProductDetailModel;
import com.java.onebuy.Http.Manager.ResponseCode;
import com.java.onebuy.Http.Manager.RetrofitApiManager;
import com.java.onebuy.Http.Manager.RetrofitManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ScoreDetailInteractorImpl {

    private Call<ScoreShopProductDetailModel> call;
    /**
     * The clone that is actually in flight; it is replaced on each getScoreProductDetail.
     */
    private Call<ScoreShopProductDetailModel> pending;
    RetrofitApiManager api;

    public ScoreDetailInteractorImpl(String id) {
        Debug.Munin("score shop product detail");
        Debug.Munin("goodId" + id);
        api = RetrofitManager.getApi();
        call = api.getScoreShopProductDetailData(Integer.valueOf(id));

    }

    public void getScoreProductDetail(final BaseRequestCallback<ScoreShopProductDetailModel> callback) {
        if (call != null) {
            call.cancel();
            // A Retrofit clone is a new, uncancelled call, so cancelling the template first does
            // not stop the clone from running.
            pending = call.clone();
            pending.enqueue(new Callback<ScoreShopProductDetailModel>() {
                @Override
                public void onResponse(Call<ScoreShopProductDetailModel> call, Response<ScoreShopProductDetailModel> response) {
                    // Replies to a call cancelled through cancel() never reach the callback.
                    if (call.isCanceled()) return;
                    // A null body, as Retrofit gives for a non-2xx reply, goes to onError(1)
                    // instead of onSuccess.
                    if (response.body() != null) {
                        callback.onSuccess(response.body(), "ScoreShopProductDetail");
                    } else callback.onError(1);
                }

                @Override
                public void onFailure(Call<ScoreShopProductDetailModel> call, Throwable t) {
                    if (call.isCanceled()) return;
                    ResponseCode.Throwable throwable = ResponseCode.handleException(t);
                    callback.showTips(throwable.message);
                    callback.onError(1);
                }
            });
        }
    }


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
