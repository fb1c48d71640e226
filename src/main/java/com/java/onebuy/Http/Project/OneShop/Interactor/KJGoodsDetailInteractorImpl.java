/*
 * Requests one goods detail by user id, merchant id and type over Retrofit and reports it to a
 * BaseRequestCallback. The constructor only builds the call. getKJGoodsDetail enqueues a clone of
 * it and turns the reply into onSuccess, or a failure into a tip plus onError(1). cancel stops
 * both calls.
 */
package com.java.onebuy.Http.Project.OneShop.Interactor;

import com.java.onebuy.Base.MVP.BaseRequestCallback;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.OneShop.KJGoodsDetailModel;
import com.java.onebuy.Http.Manager.ResponseCode;
import com.java.onebuy.Http.Manager.RetrofitApiManager;
import com.java.onebuy.Http.Manager.RetrofitManager;
import com.java.onebuy.PersonInfo.PersonalInfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 我的砍价物品详情Interactor实现类
 */

public class KJGoodsDetailInteractorImpl {
    private Call<KJGoodsDetailModel> call;
    private Call<KJGoodsDetailModel> pending;

    /**
     * Field initializers run before the constructor body, so api exists when the call is built.
     * The token is read once, at construction.
     */
    RetrofitApiManager api = RetrofitManager.getsApiWithToken(PersonalInfo.TOKEN);
    public KJGoodsDetailInteractorImpl(String uid, String cid, String type){
        Debug.Munin("我的砍价物品详情:");
        call= api.KJGoodsDetail(uid,cid,type);
    }
    public void getKJGoodsDetail(final BaseRequestCallback<KJGoodsDetailModel> callback){
        if (call != null) {
            // The built call is canceled and never run. Only its clone goes out, so pending is
            // what cancel must reach while a request is in flight.
            call.cancel();
            pending = call.clone();
            pending.enqueue(new Callback<KJGoodsDetailModel>() {
                @Override
                public void onResponse(Call<KJGoodsDetailModel> call, Response<KJGoodsDetailModel> response) {
                    // This is the enqueued clone. Once cancel has run, neither success nor error
                    // reaches the callback.
                    if (call.isCanceled()) return;
                    if(response.body()!=null){
                        callback.onSuccess(response.body(),"");
                    }else{
                        // A null body, which Retrofit gives for a non-2xx reply, becomes
                        // onError(1) with no tip.
                        callback.onError(1);
                    }
                }
                @Override
                public void onFailure(Call<KJGoodsDetailModel> call, Throwable t) {
                    if (call.isCanceled()) return;
                    ResponseCode.Throwable error = ResponseCode.handleException(t);
                    callback.showTips(error.message);
                    callback.onError(1);
                }
            });
        }
    }
    public void cancel(){
        if(call!=null)call.cancel();
        if(pending!=null)pending.cancel();
        if(api!=null) api=null;
    }
}
