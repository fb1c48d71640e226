/*
 * Sends a city name to the server with the token-bearing API and reports the generic AllModel
 * reply to a BaseRequestCallback. The request is built in the constructor. getHome cancels the
 * stored call, swaps in a clone and enqueues it, so calling getHome again stops the previous send,
 * and cancel() stops whichever clone is current.
 */
package com.java.onebuy.Http.Project.Home.Interactor;

import com.java.onebuy.Base.MVP.BaseRequestCallback;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.AllModel;
import com.java.onebuy.Http.Manager.ResponseCode;
import com.java.onebuy.Http.Manager.RetrofitApiManager;
import com.java.onebuy.Http.Manager.RetrofitManager;
import com.java.onebuy.PersonInfo.PersonalInfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpdataLocationCallbackInteractorImpl {
    RetrofitApiManager api;
    private Call<AllModel> call;

    public UpdataLocationCallbackInteractorImpl(String cityName) {
        // Unlike the interactors with an initializer block, this one builds the API here in the
        // constructor, from PersonalInfo.TOKEN as it is at that moment.
        api = RetrofitManager.getApiWithToken(PersonalInfo.TOKEN);
        Debug.Munin("更新城市信息:");
        call = api.getUpdatatLocation(cityName);
    }

    public void getHome(final BaseRequestCallback<AllModel> callback) {
        if(call!=null){
            call.cancel();
            call = call.clone();
            call.enqueue(new Callback<AllModel>() {
                @Override
                public void onResponse(Call<AllModel> call, Response<AllModel> response) {
                    // Both callbacks return early for a cancelled call, so after cancel() the
                    // caller hears nothing.
                    if (call.isCanceled()) return;
                    if (response.body()!=null){
                        callback.onSuccess(response.body(),"loaction callback");
                    }else {
                        callback.onError(1);
                    }
                }

                @Override
                public void onFailure(Call<AllModel> call, Throwable t) {
                    if (call.isCanceled()) return;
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
