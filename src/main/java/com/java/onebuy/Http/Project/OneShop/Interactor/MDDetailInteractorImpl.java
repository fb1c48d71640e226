/*
 * Requests one item detail by user id, merchant id and item id over Retrofit and passes it to a
 * BaseRequestCallback with an empty tag. The constructor builds the call. getMDDetail enqueues a
 * clone of it and reports the result. cancel stops both the template and the clone and drops api.
 */
package com.java.onebuy.Http.Project.OneShop.Interactor;

import com.java.onebuy.Base.MVP.BaseRequestCallback;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.OneShop.MDDetailModel;
import com.java.onebuy.Http.Manager.ResponseCode;
import com.java.onebuy.Http.Manager.RetrofitApiManager;
import com.java.onebuy.Http.Manager.RetrofitManager;
import com.java.onebuy.PersonInfo.PersonalInfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 我的面单物品详情Interactor实现类
 */

public class MDDetailInteractorImpl {

    private Call<MDDetailModel> call;
    private Call<MDDetailModel> pending;

    /**
     * Initialized before the constructor body, which uses it right away. The token is read once,
     * here.
     */
    RetrofitApiManager api = RetrofitManager.getsApiWithToken(PersonalInfo.TOKEN);
    public MDDetailInteractorImpl(String uid, String cid, String id){
        Debug.Munin("助力免单物品详情:");
        call= api.MDDetail(uid,cid,id);
    }

    public void getMDDetail(final BaseRequestCallback<MDDetailModel> callback){
        if (call != null) {
            call.cancel();
            // The template is canceled first, and its clone runs instead, stored so that cancel
            // can reach it.
            pending = call.clone();
            pending.enqueue(new Callback<MDDetailModel>() {
                @Override
                public void onResponse(Call<MDDetailModel> call, Response<MDDetailModel> response) {
                    // The callback receives the clone. After cancel, neither success nor error is
                    // reported.
                    if (call.isCanceled()) return;
                    if(response.body()!=null){
                        callback.onSuccess(response.body(),"");
                    }else{
                        // A null body, as for a non-2xx status, gives onError(1) without a tip.
                        callback.onError(1);
                    }
                }
                @Override
                public void onFailure(Call<MDDetailModel> call, Throwable t) {
                    if (call.isCanceled()) return;
                    // The throwable is mapped to a message, shown as a tip before onError(1).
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
