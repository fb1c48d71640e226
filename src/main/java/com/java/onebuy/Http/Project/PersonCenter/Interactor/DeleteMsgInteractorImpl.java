/*
 * Deletes one message by id through getDeleteMsg and reports the outcome to a BaseRequestCallback.
 * The id is fixed when the constructor builds the request, so deleting another message needs a new
 * instance; getMessage sends a clone and cancel() stops it.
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

public class DeleteMsgInteractorImpl {
    private String token;
    RetrofitApiManager api;
    private Call<AllModel> call;
    private Call<AllModel> pending;

    public DeleteMsgInteractorImpl(String id){
        api= RetrofitManager.getApiWithToken(PersonalInfo.TOKEN);
        Debug.Munin("删除消息:");
        call=api.getDeleteMsg(id);
    }
    public void getMessage(final BaseRequestCallback<AllModel> callback){
        if (call==null) return;
        // Cancelling the unsent template only marks it; the clone made next does not share that
        // mark.
        call.cancel();
        pending = call.clone();
        pending.enqueue(new Callback<AllModel>() {
            @Override
            public void onResponse(Call<AllModel> call, Response<AllModel> response) {
                if (call.isCanceled()) return;
                if (null!=response.body()) {
                    callback.onSuccess(response.body(), "message");
                } else {
                    callback.onError(1);
                }
            }

            @Override
            public void onFailure(Call<AllModel> call, Throwable t) {
                // Failures caused by cancel() are skipped; any other failure shows the tip text
                // from ResponseCode.handleException first, then calls onError(1).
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
        // Nulling api does not affect calls already built from it.
        if(api!=null){
            api=null;
        }
    }
}
