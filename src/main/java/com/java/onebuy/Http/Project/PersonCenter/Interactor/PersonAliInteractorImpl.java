/*
 * Retrieves getAli data as a PersonALiModel with the constructor's token and passes it to a
 * BaseRequestCallback. The constructor prepares one call. getAli enqueues a clone and routes the
 * outcome to onSuccess, or to onError(1) when the body is empty or the request fails, and cancel
 * silences the latest clone.
 */
package com.java.onebuy.Http.Project.PersonCenter.Interactor;

import com.java.onebuy.Base.MVP.BaseRequestCallback;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Person.PersonALiModel;
import com.java.onebuy.Http.Manager.ResponseCode;
import com.java.onebuy.Http.Manager.RetrofitApiManager;
import com.java.onebuy.Http.Manager.RetrofitManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PersonAliInteractorImpl {
    private String token;
    RetrofitApiManager api;
    private Call<PersonALiModel> call;
    private Call<PersonALiModel> pending;

    public PersonAliInteractorImpl(String token) {
        this.token = token;
        api = RetrofitManager.getApiWithToken(this.token);
        Debug.Munin("查看支付宝:");
        call = api.getAli();
    }

    public void getAli(final BaseRequestCallback<PersonALiModel> callback) {
        if (call != null) {
            call.cancel();
            // The template call is cancelled unrun and cloned so that this method can be invoked
            // again; each invocation issues a new request.
            pending = call.clone();
            pending.enqueue(new Callback<PersonALiModel>() {
                @Override
                public void onResponse(Call<PersonALiModel> call, Response<PersonALiModel> response) {
                    // The call parameter here is the enqueued clone; once cancel() has reached it,
                    // the response is ignored.
                    if (call.isCanceled()) return;
                    if (response.body() != null) {
                        callback.onSuccess(response.body(), "Ali");
                    } else
                        callback.onError(1);
                }

                @Override
                public void onFailure(Call<PersonALiModel> call, Throwable throwable) {
                    if (call.isCanceled()) return;
                    ResponseCode.Throwable responseError = ResponseCode.handleException(throwable);
                    callback.showTips(responseError.message);
                    callback.onError(1);
                }
            });
        }
    }

    public void cancel() {
        if (call != null)
            call.cancel();
        if (pending != null)
            pending.cancel();
        if (api != null) {
            api = null;
        }
    }
}
