/*
 * Runs a forum search and hands the ForumListModel to a BaseRequestCallback. The constructor
 * chooses the request by pageSize. getForum cancels the held Call, swaps in a clone and enqueues
 * it, so a newer search cancels an older one still in flight. cancel stops the held request and
 * clears api.
 */
package com.java.onebuy.Http.Project.Forum.Interactor;

import com.java.onebuy.Base.MVP.BaseRequestCallback;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Forum.ForumListModel;
import com.java.onebuy.Http.Manager.ResponseCode;
import com.java.onebuy.Http.Manager.RetrofitApiManager;
import com.java.onebuy.Http.Manager.RetrofitManager;
import com.java.onebuy.PersonInfo.PersonalInfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 论坛列表 实现类
 */
public class ForumListCallbackInteractorImpl {
    RetrofitApiManager api = RetrofitManager.getApiWithToken(PersonalInfo.TOKEN);
    private Call<ForumListModel> call;

    public ForumListCallbackInteractorImpl(String request, int page, int pageSize) {
        Debug.Munin("论坛首页:");
        // Only pageSize 3 builds a request: with 3, search text and page 2 give getSearch("0",
        // request, 2). Any other value leaves call null, so getForum sends nothing and never calls
        // the callback, and cancel only clears api.
        switch (pageSize) {
            case 3:
                call = api.getSearch("0", request, page);
                break;
        }
    }

    public void getForum(BaseRequestCallback<ForumListModel> callback) {
        if (call != null) {
            call.cancel();
            // The clone replaces the field, which is how a later getForum or cancel reaches this
            // request.
            call = call.clone();
            call.enqueue(new Callback<ForumListModel>() {
                @Override
                public void onResponse(Call<ForumListModel> call,
                                       Response<ForumListModel> response) {
                    // Drops replies from a request that a newer getForum or cancel() stopped.
                    if (call.isCanceled()) {
                        return;
                    }
                    if (response.body() != null) {
                        callback.onSuccess(response.body(), "");
                    } else {
                        // A null body, as for a non-2xx reply, gives code 1 with no tip.
                        callback.onError(1);
                    }
                }

                @Override
                public void onFailure(Call<ForumListModel> call, Throwable t) {
                    if (call.isCanceled()) {
                        return;
                    }
                    // Network or conversion failures show the converted message first, then report
                    // code 1.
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
        if (api != null) {
            api = null;
        }
    }
}
