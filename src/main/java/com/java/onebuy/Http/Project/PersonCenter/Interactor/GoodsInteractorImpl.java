package com.java.onebuy.Http.Project.PersonCenter.Interactor;

import com.java.onebuy.Base.MVP.BaseRequestCallback;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Person.GoodsModel;
import com.java.onebuy.Http.Manager.ResponseCode;
import com.java.onebuy.Http.Manager.RetrofitApiManager;
import com.java.onebuy.Http.Manager.RetrofitManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GoodsInteractorImpl {
    private String token;
    RetrofitApiManager api;
    private Call<GoodsModel> call;
    /**
     * index is bound into the request, so loading another index needs another instance. The header
     * uses the given token.
     */
    public GoodsInteractorImpl(String token,int index){
        this.token=token;
        api= RetrofitManager.getApiWithToken(this.token);
        Debug.Munin("我的物品:");
        call=api.getGoods(index);
    }
    public void getGoods(final BaseRequestCallback<GoodsModel> callback){
        if(call==null) return;
        call.cancel();
        // A fresh clone per call lets getGoods be called again with the same index.
        call.clone().enqueue(new Callback<GoodsModel>() {

            @Override
            public void onResponse(Call<GoodsModel> call, Response<GoodsModel> response) {

                if (null!=response.body()) {
                    callback.onSuccess(response.body(), "my goods");
                } else {
                    callback.onError(1);
                }
            }

            @Override
            public void onFailure(Call<GoodsModel> call, Throwable t) {
                ResponseCode.Throwable throwable=ResponseCode.handleException(t);
                callback.showTips(throwable.message);
                callback.onError(1);
            }
        });
    }
    /**
     * This cancels only the stored template and drops api. A clone already enqueued keeps running.
     */
    public void cancel(){
        if(call!=null){
            call.cancel();
        }
        if(api!=null){
            api=null;
        }
    }
}
