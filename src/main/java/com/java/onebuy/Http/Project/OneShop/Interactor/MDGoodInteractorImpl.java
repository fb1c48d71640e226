/*
 * Requests the item list for a user and merchant over Retrofit and passes it to a
 * BaseRequestCallback with an empty tag. The constructor prepares a call that is never run itself.
 * getMDProducts cancels it, enqueues a clone, and reports success, an empty body or a failure.
 * cancel stops both calls.
 */
package com.java.onebuy.Http.Project.OneShop.Interactor;

import com.java.onebuy.Base.MVP.BaseRequestCallback;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.OneShop.MDGoodModel;
import com.java.onebuy.Http.Manager.ResponseCode;
import com.java.onebuy.Http.Manager.RetrofitApiManager;
import com.java.onebuy.Http.Manager.RetrofitManager;
import com.java.onebuy.PersonInfo.PersonalInfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 我的面单Interactor实现类
 */

public class MDGoodInteractorImpl {
    private Call<MDGoodModel> call;
    private Call<MDGoodModel> pending;

    /**
     * Ready before the constructor body runs. The token is taken once, at construction.
     */
    RetrofitApiManager api = RetrofitManager.getsApiWithToken(PersonalInfo.TOKEN);
    public MDGoodInteractorImpl(String uid, String cid){
        Debug.Munin("我的面单物品:");
        call= api.getZLMDGoods(uid,cid);
    }
    public void getMDProducts(final BaseRequestCallback<MDGoodModel> callback){
        if (call != null) {
            call.cancel();
            // The running request is this clone, so cancel must stop pending as well as call.
            pending = call.clone();
            pending.enqueue(new Callback<MDGoodModel>() {
                @Override
                public void onResponse(Call<MDGoodModel> call, Response<MDGoodModel> response) {
                    // After cancel, the reply is dropped and the callback is not called.
                    if (call.isCanceled()) return;
                    if(response.body()!=null){
                        callback.onSuccess(response.body(),"");
                    }else{
                        // An empty body, such as for a non-2xx status, ends in onError(1) with no
                        // tip.
                        callback.onError(1);
                    }
                }
                @Override
                public void onFailure(Call<MDGoodModel> call, Throwable t) {
                    if (call.isCanceled()) return;
                    ResponseCode.Throwable error = ResponseCode.handleException(t);
                    // A failure shows the mapped message, then onError(1).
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
