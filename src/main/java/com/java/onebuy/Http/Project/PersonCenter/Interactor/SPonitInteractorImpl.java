/*
 * Fetches one page of a score point list with the given token. The constructor builds the Retrofit
 * call for that page, and getSPoint enqueues a clone of it. A non-null body goes to onSuccess; a
 * null body or a transport failure goes to onError(1), the failure only after the ResponseCode
 * message is shown. cancel() stops the template and the clone.
 */
package com.java.onebuy.Http.Project.PersonCenter.Interactor;

import com.java.onebuy.Base.MVP.BaseRequestCallback;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Person.PScoreModel;
import com.java.onebuy.Http.Manager.ResponseCode;
import com.java.onebuy.Http.Manager.RetrofitApiManager;
import com.java.onebuy.Http.Manager.RetrofitManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

//积分列表
public class SPonitInteractorImpl {

    RetrofitApiManager api;

    private String token;

    private Call<PScoreModel> call;
    private Call<PScoreModel> pending;

    public SPonitInteractorImpl(String token,int page) {
        this.token = token;
        api = RetrofitManager.getApiWithToken(this.token);
        Debug.Munin("积分列表:");
        call = api.getSpoint(page);
    }

    public void getSPoint(final BaseRequestCallback<PScoreModel> callback) {
        if (call != null) {
            call.cancel();
            // Each call of getSPoint overwrites pending, so cancel() can reach only the clone
            // started last.
            pending = call.clone();
            pending.enqueue(new Callback<PScoreModel>() {
                @Override
                public void onResponse(Call<PScoreModel> call, Response<PScoreModel> response) {
                    if (call.isCanceled()) return;
                    // Retrofit leaves the body null for non-2xx responses, so those end in
                    // onError(1) just like network failures.
                    if (response.body() != null) {
                        callback.onSuccess(response.body(), "score point");
                    } else {
                        callback.onError(1);
                    }
                }

                @Override
                public void onFailure(Call<PScoreModel> call, Throwable t) {
                    // Cancelling the clone makes Retrofit call onFailure; this return keeps that
                    // from showing a tip.
                    if (call.isCanceled()) return;
                    ResponseCode.Throwable throwable = ResponseCode.handleException(t);
                    callback.showTips(throwable.message);
                    callback.onError(1);
                }
            });
        }
    }

    /**
     * Only the template call, the running clone and the api reference are touched here.
     */
    public void cancel() {
        if (call != null) {
            call.cancel();
        }
        if (pending != null) {
            pending.cancel();
        }
        if (api != null) {
            api = null;
        }
    }

}
