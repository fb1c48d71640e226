/*
 * Loads the goods list for an integer index through getGoods with a client built from the caller's
 * token, delivering the result to a BaseRequestCallback. The constructor fixes the index and
 * builds the request, getGoods clones and enqueues it, and cancel() stops the template and the
 * clone.
 */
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
    private Call<GoodsModel> pending;
    /**
     * Each index needs its own instance because the index is bound into call here.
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
        pending = call.clone();
        pending.enqueue(new Callback<GoodsModel>() {

            @Override
            public void onResponse(Call<GoodsModel> call, Response<GoodsModel> response) {
                // A clone cancelled after its reply arrived could still land here; this check
                // drops it.
                if (call.isCanceled()) return;

                if (null!=response.body()) {
                    callback.onSuccess(response.body(), "my goods");
                } else {
                    callback.onError(1);
                }
            }

            @Override
            public void onFailure(Call<GoodsModel> call, Throwable t) {
                // Failures other than cancellation first show a tip derived by
                // ResponseCode.handleException, then report onError(1).
                if (call.isCanceled()) return;
                ResponseCode.Throwable throwable=ResponseCode.handleException(t);
                callback.showTips(throwable.message);
                callback.onError(1);
            }
        });
    }
    /**
     * This cancels the stored template and the running clone, and drops api.
     */
    public void cancel(){
        if(call!=null){
            call.cancel();
        }
        // Only the latest clone is tracked, so one from an earlier getGoods call is not stopped
        // here.
        if(pending!=null){
            pending.cancel();
        }
        if(api!=null){
            api=null;
        }
    }
}
