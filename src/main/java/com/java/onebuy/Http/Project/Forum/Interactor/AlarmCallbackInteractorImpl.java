/*
 * Reports a forum post. The constructor builds the report call for one forum id, using a client
 * that carries the token current at construction time. getForum sends a clone of it and feeds the
 * body to the callback, and cancel() stops both the template and the last sent clone.
 */
package com.java.onebuy.Http.Project.Forum.Interactor;

import com.java.onebuy.Base.MVP.BaseRequestCallback;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.AllModel;
import com.java.onebuy.Http.Manager.ResponseCode;
import com.java.onebuy.Http.Manager.RetrofitApiManager;
import com.java.onebuy.Http.Manager.RetrofitManager;
import com.java.onebuy.PersonInfo.PersonalInfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AlarmCallbackInteractorImpl {
    RetrofitApiManager api = RetrofitManager.getApiWithToken(PersonalInfo.TOKEN);
    private Call<AllModel> call;
    /**
     * The clone most recently enqueued. The template call is never sent itself, so this is the
     * field cancel() must reach to stop a request in flight.
     */
    private Call<AllModel> pending;

    public AlarmCallbackInteractorImpl(String forumId) {
        Debug.Munin("举报帖子:");
        call = api.getAlarm(forumId);
    }

    public void getForum(final BaseRequestCallback<AllModel> callback) {
        if (call != null) {
            call.cancel();
            // Cloning gives an unexecuted copy each time, so getForum can be called repeatedly
            // from the same template.
            pending = call.clone();
            pending.enqueue(new Callback<AllModel>() {
                @Override
                public void onResponse(Call<AllModel> call, Response<AllModel> response) {
                    if (response.body() != null) {
                        callback.onSuccess(response.body(), "");
                    } else {
                        // Retrofit gives a null body for a non-2xx reply, so it lands here as
                        // error code 1 with no tip.
                        callback.onError(1);
                    }
                }

                @Override
                public void onFailure(Call<AllModel> call, Throwable e) {
                    // A canceled request reaches onFailure; returning keeps cancel() from
                    // producing a tip or an error.
                    if (call.isCanceled()) {
                        return;
                    }
                    ResponseCode.Throwable error = ResponseCode.handleException(e);
                    callback.showTips(error.message);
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
