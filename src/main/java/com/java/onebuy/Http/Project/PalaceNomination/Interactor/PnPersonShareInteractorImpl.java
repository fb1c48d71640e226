/*
 * Fetches personal-center share data as a PnPersonShareModel for a BaseRequestCallback, in one
 * asynchronous Retrofit request. The token is read from PersonalInfo.TOKEN in the constructor, so
 * a later token change needs a new instance. getPn enqueues a clone of the stored Call, and cancel
 * stops both the clone and the template.
 */
package com.java.onebuy.Http.Project.PalaceNomination.Interactor;

import com.java.onebuy.Base.MVP.BaseRequestCallback;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.PalaceNomination.PnPersonShareModel;
import com.java.onebuy.Http.Manager.ResponseCode;
import com.java.onebuy.Http.Manager.RetrofitApiManager;
import com.java.onebuy.Http.Manager.RetrofitManager;
import com.java.onebuy.PersonInfo.PersonalInfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 *          个人中心分享
 */
public class PnPersonShareInteractorImpl{
    private String token;
    RetrofitApiManager api;
    private Call<PnPersonShareModel> call;
    private Call<PnPersonShareModel> pending;

    public PnPersonShareInteractorImpl(){
        this.token =token;
        this.api = RetrofitManager.getApiWithToken(PersonalInfo.TOKEN);
        Debug.Munin("金榜题名个人中心分享:");
        this.call = api.getPnPersonShare();
    }
    public void getPn(final BaseRequestCallback<PnPersonShareModel> callback){
        if(call!=null){
            call.cancel();
        }else {
            return;
        }
        // Each getPn clones the template because a Retrofit Call cannot be executed twice. The
        // field keeps only the newest clone, so a second getPn leaves the first clone outside
        // cancel's reach.
        pending = call.clone();
        pending.enqueue(new Callback<PnPersonShareModel>() {
            @Override
            public void onResponse(Call<PnPersonShareModel> call, Response<PnPersonShareModel> response) {
                if (call.isCanceled()) return;
                if(response.body()!=null){
                    // The tag "pn share" is also used by PnShareInteractorImpl, so the tag alone
                    // does not tell the two results apart.
                    callback.onSuccess(response.body(),"pn share");
                }else {
                    callback.onError(1);
                }
            }

            @Override
            public void onFailure(Call<PnPersonShareModel> call, Throwable t) {
                // Skips the tip and onError once the call was cancelled, since Retrofit can still
                // report a cancellation as a failure.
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
