/*
 * Requests the goods list for a user and merchant over Retrofit and passes it to a
 * BaseRequestCallback with an empty tag. The constructor prepares the call. getKJProducts cancels
 * it and enqueues a clone, and cancel later stops both. A reply with a body reaches onSuccess, and
 * every other outcome ends in onError(1).
 */
package com.java.onebuy.Http.Project.OneShop.Interactor;

import com.java.onebuy.Base.MVP.BaseRequestCallback;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.OneShop.KJGoodModel;
import com.java.onebuy.Http.Manager.ResponseCode;
import com.java.onebuy.Http.Manager.RetrofitApiManager;
import com.java.onebuy.Http.Manager.RetrofitManager;
import com.java.onebuy.PersonInfo.PersonalInfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 我的砍价物品Interactor实现类
 */

public class KJShopProductInteractorImpl {

    private Call<KJGoodModel> call;
    private Call<KJGoodModel> pending;

    /**
     * Initialized before the constructor body runs, with the token read at that moment.
     */
    RetrofitApiManager api = RetrofitManager.getsApiWithToken(PersonalInfo.TOKEN);

    public KJShopProductInteractorImpl(String uid, String cid){
        Debug.Munin("我的砍价物品:");
        call= api.getKJGood(uid,cid);
    }

    public void getKJProducts(final BaseRequestCallback<KJGoodModel> callback){
        if (call != null) {
            call.cancel();
            // Kept in a field so that cancel can stop the clone that is actually running.
            pending = call.clone();
            pending.enqueue(new Callback<KJGoodModel>() {
                @Override
                public void onResponse(Call<KJGoodModel> call, Response<KJGoodModel> response) {
                    // A canceled clone reports nothing, so the view hears no late reply.
                    if (call.isCanceled()) return;
                    if(response.body()!=null){
                        callback.onSuccess(response.body(),"");
                    }else{
                        // A missing body, for example on a non-2xx status, gives onError(1) and no
                        // tip.
                        callback.onError(1);
                    }
                }
                @Override
                public void onFailure(Call<KJGoodModel> call, Throwable t) {
                    if (call.isCanceled()) return;
                    // Network and parse failures are turned into a readable tip before onError(1).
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
