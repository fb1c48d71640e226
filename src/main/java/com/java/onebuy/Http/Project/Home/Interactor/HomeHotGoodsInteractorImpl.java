/*
 * Fetches the home page's hot goods data. The api comes from a field initializer using the value
 * of PersonalInfo.TOKEN at construction, and the constructor builds a template call. getHomeHot
 * cancels that template, enqueues a clone kept in pending and reports the body or error code 1 to
 * the callback.
 */
package com.java.onebuy.Http.Project.Home.Interactor;

import com.java.onebuy.Base.MVP.BaseRequestCallback;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Home.HomeHotGoodsModel;
import com.java.onebuy.Http.Manager.ResponseCode;
import com.java.onebuy.Http.Manager.RetrofitApiManager;
import com.java.onebuy.Http.Manager.RetrofitManager;
import com.java.onebuy.PersonInfo.PersonalInfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeHotGoodsInteractorImpl {

    RetrofitApiManager api = RetrofitManager.getApiWithToken(PersonalInfo.TOKEN);
    private Call<HomeHotGoodsModel> call;
    /**
     * Holds the clone sent last; an earlier request is no longer tracked once this is overwritten.
     */
    private Call<HomeHotGoodsModel> pending;

    public HomeHotGoodsInteractorImpl() {
        Debug.Munin("首页热销数据:");
        call = api.getHomeHotMsg();
    }

    /**
     * 获取热销数据
     *
     * @param callback
     */
    public void getHomeHot(final BaseRequestCallback<HomeHotGoodsModel> callback) {
        if (call != null) {
            call.cancel();
            // The clone is a fresh call for the same request, so it can be sent after the template
            // is cancelled.
            pending = call.clone();
            pending.enqueue(new Callback<HomeHotGoodsModel>() {
                @Override
                public void onResponse(Call<HomeHotGoodsModel> call,final Response<HomeHotGoodsModel> response) {
                    // A body is delivered even for a cancelled request, since there is no
                    // isCanceled check here; a null body maps to onError(1).
                    if (response.body() != null) {
                        callback.onSuccess(response.body(), "home hotgoods");
                    } else {
                        callback.onError(1);
                    }
                }

                @Override
                public void onFailure(Call<HomeHotGoodsModel> call, Throwable t) {
                    // Only a failure of a cancelled request is silenced; any other failure shows a
                    // tip and reports code 1.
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
     * Stops the template and the latest clone and drops the api, but call stays set, so a later
     * getHomeHot still clones and sends it.
     */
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
