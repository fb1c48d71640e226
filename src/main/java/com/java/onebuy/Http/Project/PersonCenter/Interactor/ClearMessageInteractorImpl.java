/*
 * Sends the getClearMessage request with a client built from PersonalInfo.TOKEN and passes the
 * reply to a BaseRequestCallback. The request object is created once in the constructor,
 * getMessage sends a clone of it each time, and cancel() stops the template and the latest clone.
 */
package com.java.onebuy.Http.Project.PersonCenter.Interactor;

import com.java.onebuy.Base.MVP.BaseRequestCallback;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Person.ClearMessageModel;
import com.java.onebuy.Http.Manager.ResponseCode;
import com.java.onebuy.Http.Manager.RetrofitApiManager;
import com.java.onebuy.Http.Manager.RetrofitManager;
import com.java.onebuy.PersonInfo.PersonalInfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ClearMessageInteractorImpl {
    private String token;
    RetrofitApiManager api;
    /**
     * Template request that is only cloned, never enqueued, so cancelling it in getMessage does
     * not stop a clone already sent.
     */
    private Call<ClearMessageModel> call;
    private Call<ClearMessageModel> pending;

    public ClearMessageInteractorImpl(){
        this.token=token;
        api= RetrofitManager.getApiWithToken(PersonalInfo.TOKEN);
        Debug.Munin("清除信息:");
        call=api.getClearMessage();
    }
    public void getMessage(final BaseRequestCallback<ClearMessageModel> callback){
        if (call==null) return;
        call.cancel();
        pending = call.clone();
        pending.enqueue(new Callback<ClearMessageModel>() {
            @Override
            public void onResponse(Call<ClearMessageModel> call, Response<ClearMessageModel> response) {
                if (call.isCanceled()) return;
                // Retrofit leaves body() null for a non-2xx status, so for example a 404 reply
                // goes to onError(1) without showTips.
                if (null!=response.body()) {
                    callback.onSuccess(response.body(), "message");
                } else {
                    callback.onError(1);
                }
            }

            @Override
            public void onFailure(Call<ClearMessageModel> call, Throwable t) {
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
        // pending holds only the newest clone; an earlier one replaced by a second getMessage is
        // not reached here.
        if(pending!=null){
            pending.cancel();
        }
        if(api!=null){
            api=null;
        }
    }
}
