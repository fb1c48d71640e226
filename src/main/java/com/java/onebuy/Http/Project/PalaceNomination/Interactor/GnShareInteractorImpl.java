/*
 * Fetches share data for one item id and reports it to a BaseRequestCallback. The constructor
 * prepares a single Retrofit call using the stored PersonalInfo token. getPn runs a clone of that
 * call asynchronously and routes the body, an empty reply or a failure to the callback. cancel
 * stops both the template and the running clone.
 */
package com.java.onebuy.Http.Project.PalaceNomination.Interactor;

import com.java.onebuy.Base.MVP.BaseRequestCallback;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.PalaceNomination.PnShareModel;
import com.java.onebuy.Http.Manager.ResponseCode;
import com.java.onebuy.Http.Manager.RetrofitApiManager;
import com.java.onebuy.Http.Manager.RetrofitManager;
import com.java.onebuy.PersonInfo.PersonalInfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GnShareInteractorImpl {
    private String token;
    RetrofitApiManager api;
    private Call<PnShareModel> call;
    private Call<PnShareModel> pending;

    public GnShareInteractorImpl(String id){
        this.token = token;
        api = RetrofitManager.getApiWithToken(PersonalInfo.TOKEN);
        Debug.Munin("金榜题名冠名赛分享:");
        // The call is built once here and kept as a template. getPn does not execute it directly.
        call = api.getGnShare(id);
    }

    public void getPn(final BaseRequestCallback<PnShareModel> callback){
        if(call!=null){
            call.cancel();
            // A Retrofit call can run at most once, so cloning gives a fresh copy of the same
            // request each time getPn is invoked. The copy is kept in pending so that cancel can
            // reach it.
            pending = call.clone();
            pending.enqueue(new Callback<PnShareModel>() {
                @Override
                public void onResponse(Call<PnShareModel> call, Response<PnShareModel> response) {
                    // Here call is the clone. After it is cancelled, late results are dropped
                    // instead of reaching the callback.
                    if (call.isCanceled()) return;
                    // Retrofit leaves the body null for non-2xx replies, and those are reported as
                    // error code 1.
                    if(response.body()!=null){
                        callback.onSuccess(response.body(),"gn share");
                    }else {
                        callback.onError(1);
                    }
                }

                @Override
                public void onFailure(Call<PnShareModel> call, Throwable t) {
                    if (call.isCanceled()) return;
                    // ResponseCode maps the throwable to a message for the user, and error code 1
                    // follows it.
                    ResponseCode.Throwable info = ResponseCode.handleException(t);
                    callback.showTips(info.message);
                    callback.onError(1);
                }
            });
        }
    }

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
