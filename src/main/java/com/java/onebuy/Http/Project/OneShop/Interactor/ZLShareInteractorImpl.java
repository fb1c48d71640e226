/*
 * Requests share data for a user given by ReUid and passes it to a presenter callback. The
 * constructor builds a client from the supplied token and prepares the request. getZLShare
 * enqueues a clone of it. cancel stops the template and the clone and drops the client.
 */
package com.java.onebuy.Http.Project.OneShop.Interactor;

import com.java.onebuy.Base.MVP.BaseRequestCallback;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.OneShop.ZLShareModel;
import com.java.onebuy.Http.Manager.ResponseCode;
import com.java.onebuy.Http.Manager.RetrofitApiManager;
import com.java.onebuy.Http.Manager.RetrofitManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ZLShareInteractorImpl {
    RetrofitApiManager api ;
    private Call<ZLShareModel> call ;
    private Call<ZLShareModel> pending;
    private String token;
    public ZLShareInteractorImpl(String token,String ReUid){
        this.token = token;
        // The client carries the token given here, so the token must be valid before construction;
        // changing the field later does not affect the built client.
        api = RetrofitManager.getApiWithToken(this.token);
        Debug.Munin("助力分享:");
        call = api.MY_MDShare(ReUid);
    }
    public void getZLShare(final BaseRequestCallback<ZLShareModel> callback){
        if (call!=null){
            call.cancel();
            // Cloning is needed because a Retrofit call is single-use, and it keeps the template
            // ready for a repeat request.
            pending = call.clone();
            pending.enqueue(new Callback<ZLShareModel>() {
                @Override
                public void onResponse(Call<ZLShareModel> call, Response<ZLShareModel> response) {
                    // Cancelled requests are still reported by Retrofit and are dropped here.
                    if (call.isCanceled()) return;
                    if (response.body()!=null){
                        callback.onSuccess(response.body(),"zl share");
                    }else {
                        // A response without a body, for example an error status, gives error code
                        // 1.
                        callback.onError(1);
                    }
                }

                @Override
                public void onFailure(Call<ZLShareModel> call, Throwable t) {
                    if (call.isCanceled()) return;
                    // The failure is converted to a message, shown as a tip, then reported as
                    // error code 1.
                    ResponseCode.Throwable throwable = ResponseCode.handleException(t);
                    callback.showTips(throwable.message);
                    callback.onError(1);
                }
            });
        }
    }

    public void cancel() {
        if (call!=null){
            call.cancel();
        }
        if (pending!=null){
            pending.cancel();
        }
        if (api!=null){
            api = null;
        }
    }
}
