/*
 * Fetches today's sign-in state with the given token and passes the TsigninModel to a
 * BaseRequestCallback. The constructor builds the API and the request. getTsign cancels whatever
 * the stored call is, then replaces it with a clone and enqueues that, so a second getTsign stops
 * the first request before sending anew. cancel() stops the stored call and drops api.
 */
package com.java.onebuy.Http.Project.Home.Interactor;

import com.java.onebuy.Base.MVP.BaseRequestCallback;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Home.TsigninModel;
import com.java.onebuy.Http.Manager.ResponseCode;
import com.java.onebuy.Http.Manager.RetrofitApiManager;
import com.java.onebuy.Http.Manager.RetrofitManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TsigninInteractorImpl {
    RetrofitApiManager api;
    private Call<TsigninModel> call;

    private String token;

    public TsigninInteractorImpl(String token) {
        this.token=token;
        // The API is made from the token given here, not from PersonalInfo.TOKEN.
        api = RetrofitManager.getsApiWithToken(this.token);
        Debug.Munin("今日是否签到虫虫印章:");
       call = api.getTsign();

    }

    public void getTsign(final BaseRequestCallback<TsigninModel> callback) {
        if (call!=null){
            // Cancelling first stops an earlier getTsign that is still in flight; its onFailure
            // sees isCanceled() and stays silent.
            call.cancel();
            // A Retrofit Call runs only once, so every getTsign enqueues a fresh clone of the
            // stored call and keeps that clone as the stored call.
            call = call.clone();
            call.enqueue(new Callback<TsigninModel>() {
                @Override
                public void onResponse(Call<TsigninModel> call, Response<TsigninModel> response) {
                    if (response.body()!=null){
                        callback.onSuccess(response.body(),"today-sign-in");
                    }else {
                        callback.onError(1);
                    }
                }

                @Override
                public void onFailure(Call<TsigninModel> call, Throwable t) {
                    if (call.isCanceled()) {
                        return;
                    }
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

        if(api!=null){
            api=null;
        }

    }
}
