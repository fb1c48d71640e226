/*
 * Fetches the data for the home page's middle advert slot. The api is built in a field initializer
 * from the value of PersonalInfo.TOKEN at construction, and the constructor derives a template
 * call from it. getHomeAdv cancels the template, enqueues a clone kept in running and passes the
 * body or error code 1 to the callback. cancel() stops both calls and drops the api.
 */
package com.java.onebuy.Http.Project.Home.Interactor;

import com.java.onebuy.Base.MVP.BaseRequestCallback;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Home.HomeAdvModel;
import com.java.onebuy.Http.Manager.ResponseCode;
import com.java.onebuy.Http.Manager.RetrofitApiManager;
import com.java.onebuy.Http.Manager.RetrofitManager;
import com.java.onebuy.PersonInfo.PersonalInfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeAdvInteractorImpl {

    /**
     * Initialized before the constructor body runs, so getHomeAdvMsg can use it there.
     */
    RetrofitApiManager api = RetrofitManager.getApiWithToken(PersonalInfo.TOKEN);
    private Call<HomeAdvModel> call;
    /**
     * Holds the newest clone only; a repeat fetch replaces it without cancelling the earlier one.
     */
    private Call<HomeAdvModel> running;

    public HomeAdvInteractorImpl() {
        Debug.Munin("3.5首页中间广告位接口:");
        call = api.getHomeAdvMsg();
    }

    /**
     * 获取首页中间广告位数据
     *
     * @param callback
     */
    public void getHomeAdv(final BaseRequestCallback<HomeAdvModel> callback) {
        if (call != null) {
            call.cancel();
            // Because a call can be sent only once, the template stays unsent and each fetch sends
            // its own clone.
            running = call.clone();
            running.enqueue(new Callback<HomeAdvModel>() {
                @Override
                public void onResponse(Call<HomeAdvModel> call, final Response<HomeAdvModel> response) {
                    // There is no isCanceled check on this path, so a body that arrives is
                    // delivered with the tag "home hotgoods"; a null body reports onError(1).
                    if (response.body() != null) {
                        callback.onSuccess(response.body(), "home hotgoods");
                    } else {
                        callback.onError(1);
                    }
                }

                @Override
                public void onFailure(Call<HomeAdvModel> call, Throwable t) {
                    // Failures of cancelled requests are dropped silently.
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
     * Cancels the template and the running fetch, and drops the api.
     */
    public void cancel() {
        if (call != null) {
            call.cancel();
        }
        if (running != null) {
            running.cancel();
        }
        if (api != null) {
            api = null;
        }
    }
}
