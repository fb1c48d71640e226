/*
 * Requests the send-address data for a user and merchant and passes it to a BaseRequestCallback
 * with the tag "send address". The constructor builds a call that is never run itself.
 * getKJSendAdressData cancels it and enqueues a clone. Replies with a body go to onSuccess. Empty
 * bodies become onError(1), and network or parse failures become a tip followed by onError(1).
 */
package com.java.onebuy.Http.Project.OneShop.Interactor;

import com.java.onebuy.Base.MVP.BaseRequestCallback;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.OneShop.KJSendAdresssModel;
import com.java.onebuy.Http.Manager.ResponseCode;
import com.java.onebuy.Http.Manager.RetrofitApiManager;
import com.java.onebuy.Http.Manager.RetrofitManager;
import com.java.onebuy.PersonInfo.PersonalInfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 砍价商城发送地址Interactor实现类
 */

public class KJSendAressInteractorImpl {
    private Call<KJSendAdresssModel> call;
    private Call<KJSendAdresssModel> pending;

    /**
     * Uses getApiWithToken with the token held when the object is created, and is ready before the
     * constructor body runs.
     */
    RetrofitApiManager api = RetrofitManager.getApiWithToken(PersonalInfo.TOKEN);
    public KJSendAressInteractorImpl(String uid, String cid){
        Debug.Munin("砍价发送地址:");
        call= api.getKJSendAdresss(uid,cid);
    }
    public void getKJSendAdressData(final BaseRequestCallback<KJSendAdresssModel> callback){
        if (call != null) {
            call.cancel();
            // A clone is a fresh call with the same request, so the cancel just above does not
            // stop it.
            pending = call.clone();
            pending.enqueue(new Callback<KJSendAdresssModel>() {
                @Override
                public void onResponse(Call<KJSendAdresssModel> call, Response<KJSendAdresssModel> response) {
                    // Checks the clone passed to the callback, so nothing is reported once cancel
                    // has run.
                    if (call.isCanceled()) return;
                    if(response.body()!=null){
                        callback.onSuccess(response.body(),"send address");
                    }else{
                        callback.onError(1);
                    }
                }
                @Override
                public void onFailure(Call<KJSendAdresssModel> call, Throwable t) {
                    if (call.isCanceled()) return;
                    // ResponseCode turns the throwable into a message that is shown before the
                    // error code.
                    ResponseCode.Throwable error = ResponseCode.handleException(t);
                    callback.showTips(error.message);
                    callback.onError(1);
                }
            });
        }
    }
    public void cancel(){
        if(call!=null)call.cancel();
        // pending is null if no request was ever started, so each cancel is guarded.
        if(pending!=null)pending.cancel();
        if(api!=null) api=null;
    }
}
