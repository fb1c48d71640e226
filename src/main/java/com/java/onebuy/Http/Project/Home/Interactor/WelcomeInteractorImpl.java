/*
 * Fetches the welcome-page data through the API without a token and hands the WelcomingModel to a
 * BaseRequestCallback. The request is prepared in the constructor. getHome cancels the current
 * call, moves to a clone and enqueues it, so a repeated getHome supersedes the previous one, and
 * cancel() stops the clone in flight and drops api.
 */
package com.java.onebuy.Http.Project.Home.Interactor;

import com.java.onebuy.Base.MVP.BaseRequestCallback;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Home.WelcomingModel;
import com.java.onebuy.Http.Manager.ResponseCode;
import com.java.onebuy.Http.Manager.RetrofitApiManager;
import com.java.onebuy.Http.Manager.RetrofitManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WelcomeInteractorImpl {
    RetrofitApiManager api;
    private Call<WelcomingModel> call;

    private String token;

    public WelcomeInteractorImpl() {
        api = RetrofitManager.getApi();
        Debug.Munin("欢迎页:");
        call = api.getWelcome();

    }

    public void getHome(final BaseRequestCallback<WelcomingModel> callback) {
        if(call!=null){
            // Cancelling before cloning stops an earlier getHome that is still waiting for its
            // reply; that request's callbacks then see isCanceled() and return.
            call.cancel();
            // Retrofit allows one execution per Call, so each getHome runs on a clone and may be
            // repeated. The clone is kept so cancel() can stop the pending request.
            call = call.clone();
            call.enqueue(new Callback<WelcomingModel>() {
                @Override
                public void onResponse(Call<WelcomingModel> call, Response<WelcomingModel> response) {
                    if (call.isCanceled()) {
                        return;
                    }
                    if (response.body()!=null){
                        // A body is passed on with the label "welcome"; a null body, as for a
                        // non-2xx status, yields onError(1) without a tip.
                        callback.onSuccess(response.body(),"welcome");
                    }else {
                        callback.onError(1);
                    }
                }

                @Override
                public void onFailure(Call<WelcomingModel> call, Throwable t) {
                    if (call.isCanceled()) {
                        return;
                    }
                    ResponseCode.Throwable throwable= ResponseCode.handleException(t);
                    callback.showTips(throwable.message);
                    callback.onError(1);
                }
            });

        }
    }

    public void cancel() {
        if(call!=null){
            call.cancel();
        }

        if(api!=null){
            api=null;
        }

    }
}
