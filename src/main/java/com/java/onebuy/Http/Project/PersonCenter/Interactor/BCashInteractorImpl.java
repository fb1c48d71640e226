/*
 * Sends an authenticated balance query and reports the parsed body or an error to a
 * BaseRequestCallback. The constructor builds the request once. getCash enqueues a fresh clone of
 * it, because a Retrofit Call can run only once. cancel stops both the template and the clone, so
 * late callbacks are dropped.
 */
package com.java.onebuy.Http.Project.PersonCenter.Interactor;

import com.java.onebuy.Base.MVP.BaseRequestCallback;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Person.BalanceCashMode;
import com.java.onebuy.Http.Manager.ResponseCode;
import com.java.onebuy.Http.Manager.RetrofitApiManager;
import com.java.onebuy.Http.Manager.RetrofitManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BCashInteractorImpl {
    private String token;
    private Call<BalanceCashMode> call;
    private Call<BalanceCashMode> pending;
    RetrofitApiManager api;
    public BCashInteractorImpl(String token) {
        this.token = token;

        api = RetrofitManager.getApiWithToken(this.token);

        Debug.Munin("查询余额:");
        call = api.getBCash();
    }

    public void getCash(final BaseRequestCallback<BalanceCashMode> callback) {
        if (call != null) {
            call.cancel();
            // The clone carries the same request, so getCash may be called again later; pending
            // holds only the latest clone.
            pending = call.clone();
            pending.enqueue(new Callback<BalanceCashMode>() {
                @Override
                public void onResponse(Call<BalanceCashMode> call, Response<BalanceCashMode> response) {
                    // The parameter here is the enqueued clone; after cancel() it reports canceled
                    // and nothing reaches the callback.
                    if (call.isCanceled()) return;
                    // Retrofit gives a null body for non-2xx replies, which is reported as error
                    // code 1, the same as a transport failure.
                    if (response.body() != null) {
                        callback.onSuccess(response.body(),"balance cash");
                    } else {
                        callback.onError(1);
                    }
                }
                @Override
                public void onFailure(Call<BalanceCashMode> call, Throwable throwable) {
                    if (call.isCanceled()) return;
                    ResponseCode.Throwable throwable1 = ResponseCode.handleException(throwable);
                    callback.showTips(throwable1.message);
                    callback.onError(1);
                }
            });
        }
    }

    public void cancel() {
        if (call != null) call.cancel();
        if (pending != null) pending.cancel();
        if (api != null) {
            api = null;
        }
    }

}
