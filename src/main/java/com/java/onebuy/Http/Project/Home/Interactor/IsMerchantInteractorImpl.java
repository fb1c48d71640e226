/*
 * Checks with the server whether the user has settled in as a merchant or, through the
 * two-argument constructor, as a fan, and hands the parsed IsMerchantModel to a
 * BaseRequestCallback. Each constructor builds one Retrofit call, so the request and its
 * credentials are fixed for the object's life. getMerchant cancels the stored call, enqueues a
 * clone and keeps that clone in call; cancel() stops the latest clone and drops api. Success
 * passes the body with the label "is merchant", while a missing body or a network failure ends in
 * onError(1).
 */
package com.java.onebuy.Http.Project.Home.Interactor;

import com.java.onebuy.Base.MVP.BaseRequestCallback;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Home.IsMerchantModel;
import com.java.onebuy.Http.Manager.ResponseCode;
import com.java.onebuy.Http.Manager.RetrofitApiManager;
import com.java.onebuy.Http.Manager.RetrofitManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 首页检测商家是否入住
 */

public class IsMerchantInteractorImpl {
    RetrofitApiManager api;
    private String token;
    private Call<IsMerchantModel> call;

    public IsMerchantInteractorImpl(String toKen){
        this.token = toKen;
        api = RetrofitManager.getApiWithToken(token);
        Debug.Munin("首页商家是否入住:");
        call = api.getMerchant();
    }

    /**
     * 首页检测商家是否入住  粉丝
     *
     * @param toKen
     * @param type  用作区分接口
     */
    public IsMerchantInteractorImpl(String toKen, String type) {
        // type is never read; a second String argument only selects this overload. The token field
        // stays null here, and the API comes from getsApiWithToken instead of getApiWithToken.
        api = RetrofitManager.getsApiWithToken(toKen);
        Debug.Munin("粉丝是否入住:");
        call = api.getFansMerchant();
    }


    public void getMerchant(final BaseRequestCallback<IsMerchantModel> callback){
        // With a null call nothing is sent and the callback is never invoked.
        if (call != null){
            call.cancel();
            // A Retrofit call runs only once, so each request enqueues a fresh clone, which is
            // stored so that cancel() reaches the request in flight.
            call = call.clone();
            call.enqueue(new Callback<IsMerchantModel>() {
                @Override
                public void onResponse(Call<IsMerchantModel> call, Response<IsMerchantModel> response) {
                    // A request stopped through cancel() reports nothing, so a screen being torn
                    // down gets no late success or error.
                    if (call.isCanceled()) {
                        return;
                    }
                    // Retrofit leaves body() null for non-2xx replies, so an HTTP 500, for
                    // example, reaches the caller as onError(1) with no tip.
                    if (response.body()!=null){
                        callback.onSuccess(response.body(),"is merchant");
                    }else{
                        callback.onError(1);
                    }
                }

                @Override
                public void onFailure(Call<IsMerchantModel> call, Throwable t) {
                    if (call.isCanceled()) {
                        return;
                    }
                    // ResponseCode.handleException maps the throwable, and its message goes to
                    // showTips before onError(1), so the user sees a reason even though the error
                    // carries only the code 1.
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
        // getMerchant reads only call, so clearing api does not stop a later getMerchant: the
        // clone it makes from the cancelled call is a new request.
        if (api != null) {
            api = null;
        }
    }
}
