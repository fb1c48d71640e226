/*
 * Loads the answering rules as a PnRulerModel and passes them to a BaseRequestCallback. The token
 * chooses the API at construction, where one Call is prepared. getPn runs clones of that Call
 * asynchronously, and cancel stops the template and the latest clone.
 */
package com.java.onebuy.Http.Project.PalaceNomination.Interactor;

import com.java.onebuy.Base.MVP.BaseRequestCallback;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.PalaceNomination.PnRulerModel;
import com.java.onebuy.Http.Manager.ResponseCode;
import com.java.onebuy.Http.Manager.RetrofitApiManager;
import com.java.onebuy.Http.Manager.RetrofitManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 *          获取答题规则
 */

public class PnRulerInteractorImpl {

    private String token;
    RetrofitApiManager api;
    private Call<PnRulerModel> call;
    /**
     * Only the newest clone is kept, so cancel can stop at most one in-flight request.
     */
    private Call<PnRulerModel> pending;

    public PnRulerInteractorImpl(String token){
        this.token =token;
        this.api = RetrofitManager.getApiWithToken(token);
        Debug.Munin("获取答题规则:");
        this.call = api.getPnRuler();
    }
    public void getPn(final BaseRequestCallback<PnRulerModel> callback){
        if(call!=null){
            call.cancel();
        }else {
            return;
        }
        // Cloning is needed because the template itself is never executed and a Retrofit Call
        // allows a single execution.
        pending = call.clone();
        pending.enqueue(new Callback<PnRulerModel>() {
            @Override
            public void onResponse(Call<PnRulerModel> call, Response<PnRulerModel> response) {
                if (call.isCanceled()) return;
                if(response.body()!=null){
                    callback.onSuccess(response.body(),"pn ruler");
                }else {
                    callback.onError(1);
                }
            }

            @Override
            public void onFailure(Call<PnRulerModel> call, Throwable t) {
                // A cancelled request ends here too, and returning early keeps a tip from being
                // shown for it.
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
            // getPn still works after this, because it uses the stored call and not api.
            api = null;
        }
    }
}
