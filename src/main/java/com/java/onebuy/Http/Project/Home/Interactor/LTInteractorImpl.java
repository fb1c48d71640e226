/*
 * Fetches the home-page forum data as a HomeLTModel and delivers it to a BaseRequestCallback under
 * the label "lun tan". The constructor builds the request once from getHeaderApi, passing no
 * token. getMes replays that request by cloning it, and cancel() stops the newest clone. A missing
 * body and a network failure both end in onError(1).
 */
package com.java.onebuy.Http.Project.Home.Interactor;

import com.java.onebuy.Base.MVP.BaseRequestCallback;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Home.HomeLTModel;
import com.java.onebuy.Http.Manager.ResponseCode;
import com.java.onebuy.Http.Manager.RetrofitApiManager;
import com.java.onebuy.Http.Manager.RetrofitManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 首页论坛
 */

public class LTInteractorImpl {
    RetrofitApiManager api;
    private String token;
    private Call<HomeLTModel> call;

    public LTInteractorImpl(){
        this.token = token;
        api = RetrofitManager.getHeaderApi();
        Debug.Munin("论坛:");
        // The call is created here and never rebuilt, so every getMes sends the same request.
        call = api.getLt();
    }

    public void getMes(final BaseRequestCallback<HomeLTModel> callback){
        if (call != null){
            // call holds the clone from the previous getMes, so cancelling it first stops an older
            // forum request that is still in flight. Two quick calls to getMes therefore leave
            // only the second request running.
            call.cancel();
            call = call.clone();
            call.enqueue(new Callback<HomeLTModel>() {
                @Override
                public void onResponse(Call<HomeLTModel> call, Response<HomeLTModel> response) {
                    // Cancelled requests fall silent in both branches, including the failure
                    // Retrofit reports when a call is cancelled.
                    if (call.isCanceled()) {
                        return;
                    }
                    // A non-2xx reply has a null body in Retrofit and is reported as onError(1).
                    if (response.body()!=null){
                        callback.onSuccess(response.body(),"lun tan");
                    }else{
                        callback.onError(1);
                    }
                }

                @Override
                public void onFailure(Call<HomeLTModel> call, Throwable t) {
                    if (call.isCanceled()) {
                        return;
                    }
                    // The mapped error message is shown through showTips first, then onError(1)
                    // closes the request.
                    ResponseCode.Throwable e = ResponseCode.handleException(t);
                    callback.showTips(e.message);
                    callback.onError(1);
                }
            });
        }
    }

    /**
     * Cancels the latest forum call and drops api. Each step is null-guarded, so calling cancel()
     * again does nothing more.
     */
    public void cancel() {
        //销毁事件
        if (call != null) {
            call.cancel();
        }
        if (api != null) {
            api = null;
        }
    }
}
