/*
 * Fetches invite information through getInvite with a client built from the token passed in and
 * hands it to a BaseRequestCallback. The constructor stores the token and builds the request,
 * getInvite sends a clone, and cancel() stops the template and the clone.
 */
package com.java.onebuy.Http.Project.PersonCenter.Interactor;

import com.java.onebuy.Base.MVP.BaseRequestCallback;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Person.InviteModel;
import com.java.onebuy.Http.Manager.ResponseCode;
import com.java.onebuy.Http.Manager.RetrofitApiManager;
import com.java.onebuy.Http.Manager.RetrofitManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InviteInteractorImpl {
    private String token;
    RetrofitApiManager api;
    private Call<InviteModel> call;
    private Call<InviteModel> pending;

    public InviteInteractorImpl(String token){
        this.token=token;
        api= RetrofitManager.getApiWithToken(this.token);
        Debug.Munin("邀请好友:");
        call=api.getInvite();
    }
    /**
     * The callback is declared final so the anonymous Callback can capture it; it gets exactly one
     * success or error per clone unless that clone is cancelled.
     */
    public void getInvite(final BaseRequestCallback<InviteModel> callback){
        if (call==null) return;
        call.cancel();
        pending = call.clone();
        pending.enqueue(new Callback<InviteModel>() {
            @Override
            public void onResponse(Call<InviteModel> call, Response<InviteModel> response) {
                if (call.isCanceled()) return;
                // For example, a 401 reply has a null body in Retrofit and so ends in onError(1).
                if (null!=response.body()) {
                    callback.onSuccess(response.body(), "message");
                } else {
                    callback.onError(1);                }
            }

            @Override
            public void onFailure(Call<InviteModel> call, Throwable t) {
                if (call.isCanceled()) return;
                ResponseCode.Throwable throwable=ResponseCode.handleException(t);
                callback.showTips(throwable.message);
                callback.onError(1);
            }
        });
    }
    public void cancel(){
        if(call!=null){
            call.cancel();
        }
        if(pending!=null){
            pending.cancel();
        }
        // The null check only skips a redundant assignment; api is null afterwards either way.
        if(api!=null){
            api=null;
        }
    }
}
