/*
 * Submits getFansCreate with a fans id, a name and a phone, using a client built from the token
 * passed in, and reports the reply to a BaseRequestCallback. The request is fixed at construction;
 * getCreates sends a clone of it and cancel() stops the template and the newest clone.
 */
package com.java.onebuy.Http.Project.PersonCenter.Interactor;

import com.java.onebuy.Base.MVP.BaseRequestCallback;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Person.FansCreatesModel;
import com.java.onebuy.Http.Manager.ResponseCode;
import com.java.onebuy.Http.Manager.RetrofitApiManager;
import com.java.onebuy.Http.Manager.RetrofitManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FansCreatesInteractor {
    private String token;
    RetrofitApiManager api;
    private Call<FansCreatesModel> call;
    private Call<FansCreatesModel> pending;
    /**
     * name and phone are passed on unchanged; nothing here checks them.
     */
    public FansCreatesInteractor(String token,String fansId,String name,String phone){
        this.token=token;
        api= RetrofitManager.getApiWithToken(token);
        Debug.Munin("粉丝入住:");
        call=api.getFansCreate(fansId,name,phone);
    }


    public void getCreates(final BaseRequestCallback<FansCreatesModel> callback){
        if (call==null) return;
        call.cancel();
        // Each getCreates makes a fresh clone, so calling it twice sends the request twice.
        pending = call.clone();
        pending.enqueue(new Callback<FansCreatesModel>() {
            @Override
            public void onResponse(Call<FansCreatesModel> call, Response<FansCreatesModel> response) {
                if (call.isCanceled()) return;
                if (null!=response.body()) {
                    // Success needs only a non-null body; the label matches the one
                    // FansCreateInteractor sends, so a callback cannot tell the two apart by it.
                    callback.onSuccess(response.body(), "create merchant");
                } else {
                    callback.onError(1);
                }
            }

            @Override
            public void onFailure(Call<FansCreatesModel> call, Throwable t) {
               if (call.isCanceled()) return;
               ResponseCode.Throwable throwable= ResponseCode.handleException(t);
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
            api=null;
        }
    }
}
