/*
 * Fetches the fans record list through getFansRecord with a client built from the given token and
 * delivers it to a BaseRequestCallback. The constructor prepares the request with no arguments
 * beyond the token, getRecord clones and enqueues it, and cancel() halts it.
 */
package com.java.onebuy.Http.Project.PersonCenter.Interactor;

import com.java.onebuy.Base.MVP.BaseRequestCallback;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Person.FansRecordModel;
import com.java.onebuy.Http.Manager.ResponseCode;
import com.java.onebuy.Http.Manager.RetrofitApiManager;
import com.java.onebuy.Http.Manager.RetrofitManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FansRecordInteractor {
    private String token;
    RetrofitApiManager api;
    private Call<FansRecordModel> call;
    private Call<FansRecordModel> pending;

    public FansRecordInteractor(String token) {
        this.token = token;
        api = RetrofitManager.getApiWithToken(token);
        Debug.Munin("粉丝入住历史心愿:");
        call = api.getFansRecord();
    }


    public void getRecord(final BaseRequestCallback<FansRecordModel> callback) {
        if (call == null) return;
        // The template is never running, so this cancel has no network effect; the clone below
        // still starts uncancelled.
        call.cancel();
        pending = call.clone();
        pending.enqueue(new Callback<FansRecordModel>() {
            @Override
            public void onResponse(Call<FansRecordModel> call, Response<FansRecordModel> response) {
                if (call.isCanceled()) return;
                if (null != response.body()) {
                    callback.onSuccess(response.body(), "create merchant");
                } else {
                    // Reached for any reply without a body, such as an HTTP error status; unlike
                    // onFailure, this path shows no tip.
                    callback.onError(1);
                }
            }

            @Override
            public void onFailure(Call<FansRecordModel> call, Throwable t) {
                if (call.isCanceled()) return;
                ResponseCode.Throwable throwable = ResponseCode.handleException(t);
                callback.showTips(throwable.message);
                callback.onError(1);
            }
        });
    }

    public void cancel() {
        if (call != null) {
            call.cancel();
        }
        if (pending != null) {
            pending.cancel();
        }
        // A new getRecord still works after this because it clones call, not api.
        if (api != null) {
            api = null;
        }
    }
}
