/*
 * Fetches delivery tracking for an order and hands it to a BaseRequestCallback. The constructor
 * decides the endpoint: the one-argument form calls getExpress, the two-argument form calls
 * getBenefitsExpress, and both build the client from PersonalInfo.TOKEN. getGoods then sends a
 * clone of that request and cancel() stops it.
 */
package com.java.onebuy.Http.Project.PersonCenter.Interactor;

import com.java.onebuy.Base.MVP.BaseRequestCallback;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Person.GoodsExpressModel;
import com.java.onebuy.Http.Manager.ResponseCode;
import com.java.onebuy.Http.Manager.RetrofitApiManager;
import com.java.onebuy.Http.Manager.RetrofitManager;
import com.java.onebuy.PersonInfo.PersonalInfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ExpressInteractorImpl {
    private String token;
    RetrofitApiManager api;
    private Call<GoodsExpressModel> call;
    private Call<GoodsExpressModel> pending;
    public ExpressInteractorImpl(String orderId){
        api= RetrofitManager.getApiWithToken(PersonalInfo.TOKEN);
        Debug.Munin("物流详情:");
        call=api.getExpress(orderId);
    }
    public ExpressInteractorImpl(String token,String orderId){
        api= RetrofitManager.getApiWithToken(PersonalInfo.TOKEN);
        Debug.Munin("物流详情:");
        // Choosing between these two overloads is the only way to switch endpoints; getGoods
        // treats both the same.
        call=api.getBenefitsExpress(orderId);
    }
    public void getGoods(final BaseRequestCallback<GoodsExpressModel> callback){
        if (call==null) return;
        call.cancel();
        // Cloning lets the stored request be sent again on a later getGoods, for example a refresh
        // after a first reply.
        pending = call.clone();
        pending.enqueue(new Callback<GoodsExpressModel>() {
            @Override
            public void onResponse(Call<GoodsExpressModel> call, Response<GoodsExpressModel> response) {
                if (call.isCanceled()) return;
                if (null!=response.body()) {
                    callback.onSuccess(response.body(), "logics details");
                } else {
                    callback.onError(1);
                }
            }

            @Override
            public void onFailure(Call<GoodsExpressModel> call, Throwable t) {
                // A cancelled clone also ends in onFailure; this check drops it so no tip is shown
                // after cancel().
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
