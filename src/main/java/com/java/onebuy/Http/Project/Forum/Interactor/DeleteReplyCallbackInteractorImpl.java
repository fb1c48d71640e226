/*
 * Deletes one forum reply by id. The delete call is built once in the constructor, with the token
 * current at that moment. getForum enqueues a fresh clone kept in pending and reports the body or
 * error code 1 to the callback, and cancel() stops both the template and that clone.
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

public class DeleteReplyCallbackInteractorImpl {
    RetrofitApiManager api = RetrofitManager.getApiWithToken(PersonalInfo.TOKEN);
    private Call<AllModel> call;
    /**
     * The clone most recently sent; overwritten by each getForum, so only the newest request stays
     * reachable by cancel().
     */
    private Call<AllModel> pending;

    public DeleteReplyCallbackInteractorImpl(String id) {
        Debug.Munin("删除回复:");
        call = api.getForumDeleteReply(id);
    }

    public void getForum(final BaseRequestCallback<AllModel> callback) {
        if (call != null) {
            call.cancel();
            // Cloning the unexecuted template gives a new request each time, so getForum can be
            // repeated on one instance.
            pending = call.clone();
            pending.enqueue(new Callback<AllModel>() {
                @Override
                public void onResponse(Call<AllModel> call, Response<AllModel> response) {
                    if (response.body() != null) {
                        callback.onSuccess(response.body(), "");
                    } else {
                        // Retrofit gives a null body for a non-2xx reply, so it becomes error code
                        // 1 with no tip shown.
                        callback.onError(1);
                    }
                }

                @Override
                public void onFailure(Call<AllModel> call, Throwable e) {
                    // A canceled request arrives here as a failure; returning keeps cancel() from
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
