/*
 * Fetches the user's level information as a PnRankModel and hands it to a BaseRequestCallback. A
 * template Call is built from the given token at construction. Each getPn enqueues a clone, and
 * cancel halts both calls and clears api.
 */
package com.java.onebuy.Http.Project.PalaceNomination.Interactor;

import com.java.onebuy.Base.MVP.BaseRequestCallback;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.PalaceNomination.PnRankModel;
import com.java.onebuy.Http.Manager.ResponseCode;
import com.java.onebuy.Http.Manager.RetrofitApiManager;
import com.java.onebuy.Http.Manager.RetrofitManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 *          获取用户等级信息
 */
public class PnRankInteractorImpl  {
    private String token;
    RetrofitApiManager api;
    private Call<PnRankModel> call;
    private Call<PnRankModel> pending;

    /**
     * The token is bound into api here, so a different token needs a new interactor.
     */
    public PnRankInteractorImpl(String token){
        this.token =token;
        this.api = RetrofitManager.getApiWithToken(token);
        Debug.Munin("获取等级信息:");
        this.call = api.getPnRank();
    }
    /**
     * When call is null this returns at once and no callback is made. Otherwise the template is
     * cancelled before cloning, and the clone starts uncancelled.
     */
    public void getPn(final BaseRequestCallback<PnRankModel> callback){
        if(call!=null){
            call.cancel();
        }else {
            return;
        }
        pending = call.clone();
        pending.enqueue(new Callback<PnRankModel>() {
            @Override
            public void onResponse(Call<PnRankModel> call, Response<PnRankModel> response) {
                if (call.isCanceled()) return;
                // Null-body responses, such as a non-2xx status, go to onError(1) without a tip,
                // unlike the onFailure path.
                if(response.body()!=null){
                    callback.onSuccess(response.body(),"pn rank");
                }else {
                    callback.onError(1);
                }
            }

            @Override
            public void onFailure(Call<PnRankModel> call, Throwable t) {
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
        if(api!=null){
            api = null;
        }
    }
}
