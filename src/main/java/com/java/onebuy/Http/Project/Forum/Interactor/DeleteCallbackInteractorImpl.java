/*
 * Deletes one forum post by id. The constructor builds the delete call once, with the token
 * current at construction time. getForum enqueues a fresh clone kept in pending and passes the
 * body, or error code 1, to the callback, and cancel() stops the template and that clone.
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

public class DeleteCallbackInteractorImpl {
    RetrofitApiManager api = RetrofitManager.getApiWithToken(PersonalInfo.TOKEN);
    private Call<AllModel> call;
    /**
     * The latest enqueued clone; a second getForum overwrites it, so cancel() reaches only the
     * most recent request.
     */
    private Call<AllModel> pending;

    public DeleteCallbackInteractorImpl(String id) {
        Debug.Munin("删除帖子:");
        call = api.getForumDelete(id);
    }

    public void getForum(final BaseRequestCallback<AllModel> callback) {
        if (call != null) {
            call.cancel();
            // A fresh clone each time lets the same template, with the same id, be sent again.
            pending = call.clone();
            pending.enqueue(new Callback<AllModel>() {
                @Override
                public void onResponse(Call<AllModel> call, Response<AllModel> response) {
                    if (response.body() != null) {
                        callback.onSuccess(response.body(), "");
                    } else {
                        // Retrofit gives a null body for a non-2xx reply, so it is reported as
                        // error code 1 without a tip.
                        callback.onError(1);
                    }
                }

                @Override
                public void onFailure(Call<AllModel> call, Throwable e) {
                    // Cancellation shows up as a failure; it is skipped so no tip or error follows
                    // a deliberate cancel.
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
