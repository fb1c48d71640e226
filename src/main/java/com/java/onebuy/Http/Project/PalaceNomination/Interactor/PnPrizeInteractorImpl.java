/*
 * Claims a prize by id and reports the PrizeModel result to a BaseRequestCallback. The id and
 * token are bound into one Call when the object is built, so claiming another prize needs a new
 * instance. getPn sends a clone of that Call, and cancel stops it.
 */
package com.java.onebuy.Http.Project.PalaceNomination.Interactor;

import com.java.onebuy.Base.MVP.BaseRequestCallback;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.PalaceNomination.PrizeModel;
import com.java.onebuy.Http.Manager.ResponseCode;
import com.java.onebuy.Http.Manager.RetrofitApiManager;
import com.java.onebuy.Http.Manager.RetrofitManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 *            领取奖励
 */

public class PnPrizeInteractorImpl  {
    private String token;
    RetrofitApiManager api;
    private Call<PrizeModel> call;
    private Call<PrizeModel> pending;

    /**
     * prizeId is passed unchanged to getPnPrize, and no check is made here for null or empty
     * values.
     */
    public PnPrizeInteractorImpl(String token, String prizeId){
        this.token = token;
        this.api = RetrofitManager.getApiWithToken(token);
        Debug.Munin("列表领取奖励:");
        this.call = api.getPnPrize(prizeId);
    }
    public void getPn(final BaseRequestCallback<PrizeModel> callback){
        if(call!=null){
            call.cancel();
        }else {
            return;
        }
        pending = call.clone();
        pending.enqueue(new Callback<PrizeModel>() {
            @Override
            public void onResponse(Call<PrizeModel> call, Response<PrizeModel> response) {
                if (call.isCanceled()) return;
                // A response counts as success whenever a body was parsed, and any result carried
                // inside the body is left to the callback to read.
                if(response.body()!=null){
                    callback.onSuccess(response.body(),"get-prize");
                }else {
                    callback.onError(1);
                }
            }

            @Override
            public void onFailure(Call<PrizeModel> call, Throwable t) {
                // cancel() makes Retrofit end the clone with a failure, and this check drops that
                // failure instead of showing a tip.
                if (call.isCanceled()) return;
                ResponseCode.Throwable e = ResponseCode.handleException(t);
                callback.showTips(e.message);
                callback.onError(1);
            }
        });
    }
    //#取消请求
    public void cancel(){
        if(call!=null){
            call.cancel();
        }
        if(pending!=null){
            pending.cancel();
        }
        // Only api is cleared, while call and pending keep their references, so calling getPn
        // after cancel still clones and sends the request.
        if(api!=null){
            api = null;
        }
    }
}
