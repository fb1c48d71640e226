/*
 * Requests the 金榜题名 carousel notice from the server and passes the parsed PnNoticeModel to a
 * BaseRequestCallback. The constructor builds one template Call. getPn enqueues a clone of that
 * Call, and cancel stops the template and the latest clone, then drops the API reference.
 */
package com.java.onebuy.Http.Project.PalaceNomination.Interactor;

import com.java.onebuy.Base.MVP.BaseRequestCallback;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.PalaceNomination.PnNoticeModel;
import com.java.onebuy.Http.Manager.ResponseCode;
import com.java.onebuy.Http.Manager.RetrofitApiManager;
import com.java.onebuy.Http.Manager.RetrofitManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 *           金榜题名轮播
 */
public class PnNoticeInteractorImpl {
    private String token;
    RetrofitApiManager api;
    private Call<PnNoticeModel> call;
    private Call<PnNoticeModel> pending;

    public PnNoticeInteractorImpl(String token){
        this.token = token;
        this.api = RetrofitManager.getApiWithToken(token);
        Debug.Munin("金榜题名轮播接口:");
        this.call = api.getPnNotice();
    }
    public void getPn(final BaseRequestCallback<PnNoticeModel> callback){
        if(call!=null){
            call.cancel();
        }else {
            return;
        }
        // A Retrofit Call can run only once, so cloning lets getPn be repeated with the same
        // request.
        pending = call.clone();
        pending.enqueue(new Callback<PnNoticeModel>() {
            @Override
            public void onResponse(Call<PnNoticeModel> call, Response<PnNoticeModel> response) {
                // A cancelled call can still be reported back, so this keeps the callback silent
                // after cancel().
                if (call.isCanceled()) return;
                // Retrofit gives a null body for non-2xx responses, so HTTP errors end in
                // onError(1) rather than onSuccess.
                if(response.body()!=null){
                    callback.onSuccess(response.body(),"pn notice");
                }else {
                    callback.onError(1);
                }
            }

            @Override
            public void onFailure(Call<PnNoticeModel> call, Throwable t) {
                if (call.isCanceled()) return;
                // The failure is turned into a message that is shown before onError, so both the
                // tip and the error reach the caller.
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
