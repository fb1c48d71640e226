/*
 * Loads the person-center data for a given token. The constructor prepares the Retrofit call, and
 * getUCenter cancels that template, enqueues a clone and relays the result. A non-null body goes
 * to onSuccess with the tag "my center", while a null body or a failure goes to onError(1).
 * cancel() stops the template and the clone and drops api.
 */
package com.java.onebuy.Http.Project.PersonCenter.Interactor;

import com.java.onebuy.Base.MVP.BaseRequestCallback;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Person.UCenterModel;
import com.java.onebuy.Http.Manager.ResponseCode;
import com.java.onebuy.Http.Manager.RetrofitApiManager;
import com.java.onebuy.Http.Manager.RetrofitManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

//个人中心
public class UCenterInteractorImpl {

    RetrofitApiManager api;

    private String token;

    private Call<UCenterModel> call;
    private Call<UCenterModel> pending;

    public UCenterInteractorImpl(String token) {
        this.token = token;
        // The api instance carries this token, so a different token needs a new interactor.
        api = RetrofitManager.getApiWithToken(this.token);
        Debug.Munin("个人中心:");
        call = api.getUCenter();
    }

    public void getUCenter(final BaseRequestCallback<UCenterModel> callback) {
        if (call != null) {
            call.cancel();
            pending = call.clone();
            pending.enqueue(new Callback<UCenterModel>() {
                @Override
                public void onResponse(Call<UCenterModel> call, Response<UCenterModel> response) {
                    // The call parameter shadows the field and refers to the clone, which is the
                    // call that cancel() cancels through pending.
                    if (call.isCanceled()) return;
                    if (response.body() != null) {
                        callback.onSuccess(response.body(), "my center");
                    } else {
                        callback.onError(1);
                    }
                }

                @Override
                public void onFailure(Call<UCenterModel> call, Throwable t) {
                    if (call.isCanceled()) return;
                    ResponseCode.Throwable throwable = ResponseCode.handleException(t);
                    // The tip is shown before onError, so the message reaches the callback first.
                    callback.showTips(throwable.message);
                    callback.onError(1);
                }
            });
        }
    }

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
