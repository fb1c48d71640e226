/*
 * Sends a new forum slogan and reports the AllModel reply to a BaseRequestCallback. The
 * constructor fixes the slogan in a template Call. getForum cancels the template, enqueues a clone
 * held in running, and cancel stops both. Both callbacks check isCanceled on the enqueued request,
 * so after cancel() the callback receives nothing from that request.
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

/**
 * 更新论坛slogan 实现类
 */
public class SloganCallbackInteractorImpl {
    RetrofitApiManager api = RetrofitManager.getApiWithToken(PersonalInfo.TOKEN);
    private Call<AllModel> call;
    /**
     * This is the latest clone on the network; earlier clones from repeated getForum calls are not
     * kept.
     */
    private Call<AllModel> running;

    public SloganCallbackInteractorImpl(String slogan) {
        Debug.Munin("更新论坛slogan:");
        // The slogan text is bound here, so a different slogan needs a new instance.
        call = api.getSlogan(slogan);
    }

    public void getForum(BaseRequestCallback<AllModel> callback) {
        if (call != null) {
            call.cancel();
            // A Call can be enqueued only once, so each send uses a fresh, uncanceled clone of the
            // template.
            running = call.clone();
            running.enqueue(new Callback<AllModel>() {
                @Override
                public void onResponse(Call<AllModel> call,
                                       Response<AllModel> response) {
                    // This checks the clone itself, so a reply arriving after cancel() is dropped.
                    if (call.isCanceled()) {
                        return;
                    }
                    if (response.body() != null) {
                        callback.onSuccess(response.body(), "");
                    } else {
                        // A null body, as for a non-2xx reply, reports code 1 without a tip.
                        callback.onError(1);
                    }
                }

                @Override
                public void onFailure(Call<AllModel> call, Throwable t) {
                    if (call.isCanceled()) {
                        return;
                    }
                    // Failures show the converted message first, then report code 1.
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
        if (running != null) {
            running.cancel();
        }
        if (api != null) {
            api = null;
        }
    }
}
