/*
 * Requests the digg data for one reply id through the token-bearing API and passes the parsed
 * model to a BaseRequestCallback. The constructor only builds the request; getAddSupportReplyDigg
 * sends a clone of it, so one instance can fetch again, and cancel() stops both the template and
 * the latest clone.
 */
package com.java.onebuy.Http.Project.Home.Interactor;

import com.java.onebuy.Base.MVP.BaseRequestCallback;
import com.java.onebuy.Http.Data.Response.Home.Fragments.SupportReplyDiggModel;
import com.java.onebuy.Http.Manager.ResponseCode;
import com.java.onebuy.Http.Manager.RetrofitApiManager;
import com.java.onebuy.Http.Manager.RetrofitManager;
import com.java.onebuy.PersonInfo.PersonalInfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 晒图话题的点赞数据
 */

public class SupportGetReplyDiggInteractor {
    RetrofitApiManager api;
    private Call<SupportReplyDiggModel> call;
    private Call<SupportReplyDiggModel> pending;

    {
        // Instance initializers run before the constructor body, so api is set before the call is
        // built, and PersonalInfo.TOKEN is read once per instance.
        api = RetrofitManager.getApiWithToken(PersonalInfo.TOKEN);

    }


    public SupportGetReplyDiggInteractor(String id) {
        call =  api.getSupportReplyDigg(id);

    }


    public void getAddSupportReplyDigg(final BaseRequestCallback<SupportReplyDiggModel> callback) {

        if(call!=null){
            call.cancel();
            // A Retrofit Call can run only once, so the stored call stays an unsent template and
            // each request goes out on a fresh clone.
            pending = call.clone();
            pending.enqueue(new Callback<SupportReplyDiggModel>() {
                @Override
                public void onResponse(Call<SupportReplyDiggModel> call, Response<SupportReplyDiggModel> response) {
                    if (call.isCanceled()) return;
                    // Retrofit leaves the body null for non-2xx replies, and those are reported as
                    // onError(1) with no tip.
                    if (response.body()!=null){
                        callback.onSuccess(response.body(),"DrawModel  ");
                    }else {
                        callback.onError(1);
                    }
                }

                @Override
                public void onFailure(Call<SupportReplyDiggModel> call, Throwable t) {
                    if (call.isCanceled()) return;
                    ResponseCode.Throwable throwable= ResponseCode.handleException(t);
                    callback.showTips(throwable.message);
                    callback.onError(1);
                }
            });

        }

    }


    public void cancel() {
        if(call!=null){
            call.cancel();
        }
        if(pending!=null){
            pending.cancel();
        }

        if(api!=null){
            api=null;
        }

    }


}
