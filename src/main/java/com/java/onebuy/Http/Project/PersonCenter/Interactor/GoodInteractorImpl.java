/*
 * Requests getRedEnvelopes for an id with a client from getsApiWithToken and forwards the reply to
 * a BaseRequestCallback. The constructor builds the request and logs through android.util.Log
 * rather than Debug; getPerson sends a clone and cancel() stops the template and the clone.
 */
package com.java.onebuy.Http.Project.PersonCenter.Interactor;

import android.util.Log;

import com.java.onebuy.Base.MVP.BaseRequestCallback;
import com.java.onebuy.Http.Data.Response.Person.RedEnvelopesModel;
import com.java.onebuy.Http.Manager.ResponseCode;
import com.java.onebuy.Http.Manager.RetrofitApiManager;
import com.java.onebuy.Http.Manager.RetrofitManager;
import com.java.onebuy.PersonInfo.PersonalInfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GoodInteractorImpl {

    RetrofitApiManager api;
    private Call<RedEnvelopesModel> call;
    private Call<RedEnvelopesModel> pending;

    public GoodInteractorImpl(String id){
        api= RetrofitManager.getsApiWithToken(PersonalInfo.TOKEN);
        Log.d("","我的物品:红包");
        call=api.getRedEnvelopes(id);

    }
    public void getPerson(final BaseRequestCallback<RedEnvelopesModel> callback){
        if (call==null) return;
        call.cancel();
        // pending is replaced each time, so cancel() reaches only the clone from the latest
        // getPerson.
        pending = call.clone();
        pending.enqueue(new Callback<RedEnvelopesModel>() {
            @Override
            public void onResponse(Call<RedEnvelopesModel> call, Response<RedEnvelopesModel> response) {
                if (call.isCanceled()) return;
                if (null!=response.body()) {
                    callback.onSuccess(response.body(), "");
                } else {
                    callback.onError(1);
                }
            }

            @Override
            public void onFailure(Call<RedEnvelopesModel> call, Throwable t) {
                // Returning here means a cancel() produces neither a tip nor onError(1).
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
        if(api!=null){
            // Nulling api leaves call intact, so the class can still send requests afterwards.
            api=null;
        }
    }
}
