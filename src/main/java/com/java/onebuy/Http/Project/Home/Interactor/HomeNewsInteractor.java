/*
 * Fetches the home page notice news with a token-free api. Both the api and the template call are
 * built by field initializers, so the class needs no constructor. getHomeNews cancels the
 * template, enqueues a clone kept in runningCall and reports the body or error code 1. cancel()
 * stops both calls and drops the api.
 */
package com.java.onebuy.Http.Project.Home.Interactor;

import com.java.onebuy.Base.MVP.BaseRequestCallback;
import com.java.onebuy.Http.Data.Response.Home.Fragments.HomeNewsModel;
import com.java.onebuy.Http.Manager.ResponseCode;
import com.java.onebuy.Http.Manager.RetrofitApiManager;
import com.java.onebuy.Http.Manager.RetrofitManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeNewsInteractor {
    /**
     * Must stay declared above call: field initializers run in textual order, and api would still
     * be null when getHomeNews() is called.
     */
    RetrofitApiManager api = RetrofitManager.getApi();
    private Call<HomeNewsModel> call = api.getHomeNews();
    /**
     * Holds the latest clone; a repeat getHomeNews overwrites it without cancelling the earlier
     * request.
     */
    private Call<HomeNewsModel> runningCall;

    /**
     * 获取首页公告新闻
     *
     * @param callback
     */
    public void getHomeNews(final BaseRequestCallback<HomeNewsModel> callback) {
        if (call != null) {
            call.cancel();
            // Each fetch sends a clone because the template is never sent and a call can run only
            // once.
            runningCall = call.clone();
            runningCall.enqueue(new Callback<HomeNewsModel>() {
                @Override
                public void onResponse(Call<HomeNewsModel> call,final Response<HomeNewsModel> response) {
                    // No isCanceled check here, so an arriving body is delivered with the tag
                    // "banner hit"; a null body reports onError(1).
                    if (response.body() != null) {
                        callback.onSuccess(response.body(), "banner hit");
                    } else {
                        callback.onError(1);
                    }
                }

                @Override
                public void onFailure(Call<HomeNewsModel> call, Throwable t) {
                    // A failure from a cancelled request returns without calling back.
                    if (call.isCanceled()) {
                        return;
                    }
                    ResponseCode.Throwable throwable = ResponseCode.handleException(t);
                    callback.showTips(throwable.message);
                    callback.onError(1);
                }
            });
        }
    }

    /**
     * 取消请求
     */
    public void cancel() {
        if (call != null) {
            call.cancel();
        }
        if (runningCall != null) {
            runningCall.cancel();
        }
        // Only the api reference is cleared; call keeps its template, so a later getHomeNews can
        // still clone and send it.
        if (api != null) {
            api = null;
        }
    }

}
