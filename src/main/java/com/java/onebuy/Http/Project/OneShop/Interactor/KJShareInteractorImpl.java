/*
 * Requests share data for an id, using a token supplied by the caller rather than the stored one.
 * The reply goes to a BaseRequestCallback tagged "kj share". The constructor builds the api and
 * the call. getKJShare runs a clone of that call, and cancel stops both the call and the clone.
 */
package com.java.onebuy.Http.Project.OneShop.Interactor;

import com.java.onebuy.Base.MVP.BaseRequestCallback;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.OneShop.KJShareModel;
import com.java.onebuy.Http.Manager.ResponseCode;
import com.java.onebuy.Http.Manager.RetrofitApiManager;
import com.java.onebuy.Http.Manager.RetrofitManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 砍价分享Interactor实现类
 */

public class KJShareInteractorImpl {
    /**
     * Kept so that api is built with the caller's token, not one read from shared state.
     */
    private String token;
    private Call<KJShareModel> call;
    private Call<KJShareModel> pending;

    RetrofitApiManager api ;
    public KJShareInteractorImpl(String token, String id){
        this.token=token;
        api = RetrofitManager.getApiWithToken(this.token);
        Debug.Munin("砍价分享:");
        // Built here but not sent until getKJShare is called.
        call=api.MY_SHARE(id);
    }
    public void getKJShare(final BaseRequestCallback<KJShareModel> callback){
        if (call != null) {
            call.cancel();
            // The template call is canceled and only the clone is enqueued, so the template stays
            // reusable for a later getKJShare.
            pending = call.clone();
            pending.enqueue(new Callback<KJShareModel>() {
                @Override
                public void onResponse(Call<KJShareModel> call, Response<KJShareModel> response) {
                    // Drops the reply if cancel ran first.
                    if (call.isCanceled()) return;
                    if(response.body()!=null){
                        callback.onSuccess(response.body(),"kj share");
                    }else{
                        // Empty body, as for a non-2xx status, is reported as onError(1) without a
                        // tip.
                        callback.onError(1);
                    }
                }
                @Override
                public void onFailure(Call<KJShareModel> call, Throwable t) {
                    if (call.isCanceled()) return;
                    ResponseCode.Throwable error = ResponseCode.handleException(t);
                    // A failure shows the handled message first, then onError(1).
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
