/*
 * Sends getWisshCreate with a fans id and a merchant id, using a client built from the token
 * passed in, then reports the reply to a BaseRequestCallback. The constructor stores the token and
 * builds the request, getCMerchant sends a clone, and cancel() stops the template and the clone.
 */
package com.java.onebuy.Http.Project.PersonCenter.Interactor;

import com.java.onebuy.Base.MVP.BaseRequestCallback;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Person.FansCreateModel;
import com.java.onebuy.Http.Manager.ResponseCode;
import com.java.onebuy.Http.Manager.RetrofitApiManager;
import com.java.onebuy.Http.Manager.RetrofitManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FansCreateInteractor {
    private String token;
    RetrofitApiManager api;
    private Call<FansCreateModel> call;
    private Call<FansCreateModel> pending;
    public FansCreateInteractor(String token,String fansId,String  merchantId){
        this.token=token;
        // Unlike the classes that read PersonalInfo.TOKEN, the client here uses the token given to
        // the constructor.
        api= RetrofitManager.getApiWithToken(token);
        Debug.Munin("粉丝入住:");
        call=api. getWisshCreate(fansId,merchantId);
    }


    public void getCMerchant(final BaseRequestCallback<FansCreateModel> callback){
        if (call==null) return;
        call.cancel();
        pending = call.clone();
        pending.enqueue(new Callback<FansCreateModel>() {
            @Override
            public void onResponse(Call<FansCreateModel> call, Response<FansCreateModel> response) {
                // Checked first so that a request stopped by cancel() never reaches onSuccess or
                // onError.
                if (call.isCanceled()) return;
                if (null!=response.body()) {
                    callback.onSuccess(response.body(), "create merchant");
                } else {
                    callback.onError(1);
                }
            }

            @Override
            public void onFailure(Call<FansCreateModel> call, Throwable t) {
               if (call.isCanceled()) return;
               // handleException turns the raw Throwable into a ResponseCode.Throwable whose
               // message becomes the tip.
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
        // cancel() leaves token and call set.
        if(api!=null){
            api=null;
        }
    }
}
