/*
 * Fetches the support list for a keyword string through the API obtained without a token and
 * returns the SupportListModel through a BaseRequestCallback. The request is built once in the
 * constructor, and each getSupportMsg sends a clone, which cancel() can later stop together with
 * the template.
 */
package com.java.onebuy.Http.Project.Home.Interactor;

import com.java.onebuy.Base.MVP.BaseRequestCallback;
import com.java.onebuy.Http.Data.Response.Home.Fragments.SupportListModel;
import com.java.onebuy.Http.Manager.ResponseCode;
import com.java.onebuy.Http.Manager.RetrofitApiManager;
import com.java.onebuy.Http.Manager.RetrofitManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SupportInteractor {
    RetrofitApiManager api;
    private Call<SupportListModel> call;
    private Call<SupportListModel> pending;

    {
        // This runs before the constructor, so api is ready when getSupportList is called.
        api = RetrofitManager.getApi();

    }


    public SupportInteractor(String keywords) {
        this.call = api.getSupportList(keywords);
    }


    public void getSupportMsg(final BaseRequestCallback<SupportListModel> callback) {

        if (call != null) {
            // The template is never enqueued, and the clone below is a separate Call, so this
            // cancel does not stop it.
            call.cancel();
            pending = call.clone();
            pending.enqueue(new Callback<SupportListModel>() {
                @Override
                public void onResponse(Call<SupportListModel> call, Response<SupportListModel> response) {
                    if (call.isCanceled()) return;
                    if (response.body() != null) {
                        // The string argument is a label passed to onSuccess alongside the body;
                        // it is not part of the model.
                        callback.onSuccess(response.body(), "SupportListModel  ");
                    } else {
                        callback.onError(1);
                    }
                }

                @Override
                public void onFailure(Call<SupportListModel> call, Throwable t) {
                    if (call.isCanceled()) return;
                    ResponseCode.Throwable throwable = ResponseCode.handleException(t);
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
