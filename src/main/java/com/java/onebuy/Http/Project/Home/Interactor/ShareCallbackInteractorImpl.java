/*
 * Reports a share of the given type for task_id and PersonalInfo.UID to the server and hands the
 * AllModel reply to a BaseRequestCallback labelled "share callback". The API comes from getApi,
 * with no token argument. The constructor builds the request once. getHome enqueues a clone kept
 * in pending, and cancel() cancels the template and that clone and drops api. A null body or a
 * failure ends in onError(1).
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

/**
 * 首页分享回调
 */

public class ShareCallbackInteractorImpl {
    RetrofitApiManager api;
    private Call<AllModel> call;
    private Call<AllModel> pending;

    public ShareCallbackInteractorImpl(String shareType, String task_id){
        api = RetrofitManager.getApi();
        Debug.Munin("分享回调:");
        // PersonalInfo.UID is read at construction, so the uid sent is whatever was set when this
        // object was made.
        call = api.getScb(shareType, task_id, PersonalInfo.UID);
    }

    public void getHome(final BaseRequestCallback<AllModel> callback){
         if (call != null){
             // The template is cancelled and cloned on each call, and pending tracks only the most
             // recent clone.
             call.cancel();
             pending = call.clone();
             pending.enqueue(new Callback<AllModel>() {
                 @Override
                 public void onResponse(Call<AllModel> call, Response<AllModel> response) {
                     // A cancelled request delivers nothing to the callback.
                     if (call.isCanceled()) {
                         return;
                     }
                     // Non-2xx replies have a null body in Retrofit and become onError(1).
                     if (response.body()!=null){
                         callback.onSuccess(response.body(),"share callback");
                     }else{
                         callback.onError(1);
                     }
                 }

                 @Override
                 public void onFailure(Call<AllModel> call, Throwable t) {
                     if (call.isCanceled()) {
                         return;
                     }
                     // A failure shows the mapped message via showTips, then reports code 1.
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
        // Cancelling pending stops the request on the wire; call is only the template.
        if (pending != null) {
            pending.cancel();
        }
        if (api != null) {
            api = null;
        }
    }
}
