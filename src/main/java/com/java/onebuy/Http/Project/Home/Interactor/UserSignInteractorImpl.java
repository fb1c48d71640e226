/*
 * Sends the sign request for the user behind the given token and reports the UserSignModel to a
 * BaseRequestCallback. The constructor builds the API from that token and prepares the request.
 * getSignData cancels the stored call, replaces it with a clone and enqueues it, and cancel()
 * stops that current clone and releases api.
 */
package com.java.onebuy.Http.Project.Home.Interactor;

import com.java.onebuy.Base.MVP.BaseRequestCallback;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Home.UserSignModel;
import com.java.onebuy.Http.Manager.ResponseCode;
import com.java.onebuy.Http.Manager.RetrofitApiManager;
import com.java.onebuy.Http.Manager.RetrofitManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserSignInteractorImpl {
    RetrofitApiManager api;
    private Call<UserSignModel> call;

    private String token;

    public UserSignInteractorImpl(String token) {
        this.token=token;
        api = RetrofitManager.getsApiWithToken(this.token);
        Debug.Munin("签到请求数据:");
        call = api.getSign();

    }

    public void getSignData(final BaseRequestCallback<UserSignModel> callback) {
        if (call!=null){
            call.cancel();
            // The clone replaces the field, so cancel() targets the request actually in flight
            // rather than the unsent original.
            call = call.clone();
            call.enqueue(new Callback<UserSignModel>() {
                @Override
                public void onResponse(Call<UserSignModel> call, Response<UserSignModel> response) {
                    // A null body, which Retrofit gives for an unsuccessful HTTP status, is
                    // reported as onError(1).
                    if (response.body()!=null){
                        callback.onSuccess(response.body(),"sign");
                    }else {
                        callback.onError(1);
                    }
                }

                @Override
                public void onFailure(Call<UserSignModel> call, Throwable t) {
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
