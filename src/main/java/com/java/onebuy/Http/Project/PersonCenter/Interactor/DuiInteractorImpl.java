/*
 * Redeems a code for a user through getDui, using a client from getsApiWithToken, and reports the
 * reply to a BaseRequestCallback. The constructor builds the request, getCash clones and enqueues
 * it, and cancel() stops the template and the latest clone.
 */
package com.java.onebuy.Http.Project.PersonCenter.Interactor;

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

public class DuiInteractorImpl {

    /**
     * Package-visible and set to null by cancel(); getCash never reads it, so it is needed only
     * while the constructor builds the request.
     */
    RetrofitApiManager api;
    private Call<AllModel> call;
    private Call<AllModel> pending;

    public DuiInteractorImpl(String uId,String duiCode){
        api= RetrofitManager.getsApiWithToken(PersonalInfo.TOKEN);
        Debug.Munin("兑换码:");
        call=api.getDui(uId,duiCode);
    }
    public void getCash(final BaseRequestCallback<AllModel> callback){
        if (call==null) return;
        call.cancel();
        pending = call.clone();
        pending.enqueue(new Callback<AllModel>() {
            @Override
            public void onResponse(Call<AllModel> call, Response<AllModel> response) {
                if (call.isCanceled()) return;
                // Success depends only on body() being non-null; whatever status fields AllModel
                // carries are left for the callback to check.
                if (null!=response.body()) {
                    callback.onSuccess(response.body(), "balance cash");
                } else {
                    callback.onError(1);
                }
            }

            @Override
            public void onFailure(Call<AllModel> call, Throwable t) {
                if (call.isCanceled()) return;
                ResponseCode.Throwable throwable=ResponseCode.handleException(t);
                callback.showTips(throwable.message);
                // The error code is 1 in both failure paths of this class.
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
        if(api!=null){
            api=null;
        }
    }
}
