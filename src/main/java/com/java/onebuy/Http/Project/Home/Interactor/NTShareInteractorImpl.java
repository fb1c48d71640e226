/*
 * Sends a share report for a task with the given uid and shareType, authenticated with
 * PersonalInfo.TOKEN, and hands the returned AllModel to a BaseRequestCallback. The constructor
 * builds the request once and keeps it in call as an unexecuted template. getMes enqueues a clone
 * held in activeCall, and cancel() cancels both fields and drops api. A null body or a failed
 * request ends in onError(1).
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
 * 首页新手任务分享回调
 */

public class NTShareInteractorImpl {
    RetrofitApiManager api;
    private Call<AllModel> call;
    private Call<AllModel> activeCall;

    public NTShareInteractorImpl(String uid, String shareType){
        // PersonalInfo.TOKEN is read only here, so a token that changes later is not seen by this
        // instance.
        api = RetrofitManager.getApiWithToken(PersonalInfo.TOKEN);
        Debug.Munin("分享回调:");
        call = api.getBackTask(uid, shareType);
    }

    public void getMes(final BaseRequestCallback<AllModel> callback){
        if (call != null){
            // This cancels the template, not the previous clone: an earlier getMes request keeps
            // running. activeCall is then overwritten, so cancel() can reach only the newest
            // request.
            call.cancel();
            activeCall = call.clone();
            activeCall.enqueue(new Callback<AllModel>() {
                @Override
                public void onResponse(Call<AllModel> call, Response<AllModel> response) {
                    // Once cancel() has run, neither branch reaches the callback.
                    if (call.isCanceled()) {
                        return;
                    }
                    if (response.body()!=null){
                        callback.onSuccess(response.body(),"lun tan");
                    }else{
                        callback.onError(1);
                    }
                }

                @Override
                public void onFailure(Call<AllModel> call, Throwable t) {
                    if (call.isCanceled()) {
                        return;
                    }
                    // The failure is turned into a ResponseCode.Throwable whose message is shown
                    // before the error code 1 is passed on.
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
        // activeCall is the request actually in flight; cancelling call alone would leave it
        // running.
        if (activeCall != null) {
            activeCall.cancel();
        }
        if (api != null) {
            api = null;
        }
    }
}
