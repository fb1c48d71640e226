/*
 * Fetches the points ranking as a PrankModel with the given token and passes it to a
 * BaseRequestCallback under the label "points rank". The constructor creates one call. getRank
 * cancels it, replaces it with a fresh clone and enqueues that, so after each getRank the field
 * refers to the latest request and cancel() can stop it. A null body and a failure both end in
 * onError(1).
 */
package com.java.onebuy.Http.Project.Home.Interactor;

import com.java.onebuy.Base.MVP.BaseRequestCallback;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Home.PrankModel;
import com.java.onebuy.Http.Manager.ResponseCode;
import com.java.onebuy.Http.Manager.RetrofitApiManager;
import com.java.onebuy.Http.Manager.RetrofitManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 首页积分排名
 */

public class PrankInteractorImpl {
    RetrofitApiManager api;
    private String token;
    private Call<PrankModel> call;

    public PrankInteractorImpl(String toKen){
        this.token = toKen;
        // The token is fixed at construction, and the ranking is requested with it for this
        // object's whole life.
        api = RetrofitManager.getApiWithToken(token);
        Debug.Munin("积分排行:");
        call = api.getPrank();
    }

    public void getRank(final BaseRequestCallback<PrankModel> callback){
        if (call != null){
            // A clone is needed because an executed Retrofit call cannot be enqueued again.
            // Storing the clone back in call lets the next getRank or cancel() stop it.
            call.cancel();
            call = call.clone();
            call.enqueue(new Callback<PrankModel>() {
                @Override
                public void onResponse(Call<PrankModel> call, Response<PrankModel> response) {
                    // Cancelled requests stay silent in both branches.
                    if (call.isCanceled()) {
                        return;
                    }
                    // For a non-2xx status Retrofit's body() is null, giving onError(1).
                    if (response.body()!=null){
                        callback.onSuccess(response.body(),"points rank");
                    }else{
                        callback.onError(1);
                    }
                }

                @Override
                public void onFailure(Call<PrankModel> call, Throwable t) {
                    if (call.isCanceled()) {
                        return;
                    }
                    // handleException maps t to a message that is shown through showTips ahead of
                    // onError(1).
                    ResponseCode.Throwable e = ResponseCode.handleException(t);
                    callback.showTips(e.message);
                    callback.onError(1);
                }
            });
        }
    }
    public void cancel() {
        //销毁事件
        if (call != null) {
            call.cancel();
        }
        // Only api is cleared. call keeps its cancelled clone, from which a later getRank would
        // still clone and send a request.
        if (api != null) {
            api = null;
        }
    }
}
