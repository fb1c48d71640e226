/*
 * Loads home-page mall data as a HomeSCMolde through getHeaderApi and hands it to a
 * BaseRequestCallback. The no-argument constructor requests getSc; the String constructor requests
 * getScRX only when type is "2". getMes enqueues a clone of the stored call and keeps it in
 * running, and cancel() cancels both and drops api. A null body or a failure ends in onError(1).
 */
package com.java.onebuy.Http.Project.Home.Interactor;

import com.java.onebuy.Base.MVP.BaseRequestCallback;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Home.HomeSCMolde;
import com.java.onebuy.Http.Manager.ResponseCode;
import com.java.onebuy.Http.Manager.RetrofitApiManager;
import com.java.onebuy.Http.Manager.RetrofitManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 首页商城
 */

public class SCInteractorImpl {
    RetrofitApiManager api;
    private Call<HomeSCMolde> call;
    private Call<HomeSCMolde> running;

    public SCInteractorImpl(){
        api = RetrofitManager.getHeaderApi();
        Debug.Munin("商城:");
        call = api.getSc();
    }

    public SCInteractorImpl(String type){
        api = RetrofitManager.getHeaderApi();
        Debug.Munin("商城首页商品类型:");
        // Any value other than "2" leaves call null, so getMes then sends nothing and never calls
        // back. A null type throws NullPointerException here.
        if (type.equals("2")){
            call = api.getScRX();
        }
    }

    public void getMes(final BaseRequestCallback<HomeSCMolde> callback){
        if (call != null){
            // Cancelling the template does not stop an earlier request. running is overwritten
            // with the new clone, so only the newest request can be cancelled.
            call.cancel();
            running = call.clone();
            running.enqueue(new Callback<HomeSCMolde>() {
                @Override
                public void onResponse(Call<HomeSCMolde> call, Response<HomeSCMolde> response) {
                    // After cancel(), neither a response nor a failure reaches the callback.
                    if (call.isCanceled()) {
                        return;
                    }
                    // Retrofit's body() is null for non-2xx replies, which land in onError(1).
                    if (response.body()!=null){
                        callback.onSuccess(response.body(),"lun tan");
                    }else{
                        callback.onError(1);
                    }
                }

                @Override
                public void onFailure(Call<HomeSCMolde> call, Throwable t) {
                    if (call.isCanceled()) {
                        return;
                    }
                    // The error message from ResponseCode is shown before onError(1).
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
        // running is the request actually on the network; call is only its template.
        if (running != null) {
            running.cancel();
        }
        if (api != null) {
            api = null;
        }
    }
}
