/*
 * Loads the status of new-user tasks of the given type as an NTStatusModel, authenticated with
 * PersonalInfo.TOKEN, and passes it to a BaseRequestCallback. The request is built once in the
 * constructor and kept as a template. getMes enqueues a clone stored in pending, and cancel()
 * cancels both and drops api. Bodies are delivered with the label "lun tan"; a null body or a
 * failure gives onError(1).
 */
package com.java.onebuy.Http.Project.Home.Interactor;

import com.java.onebuy.Base.MVP.BaseRequestCallback;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Home.NTStatusModel;
import com.java.onebuy.Http.Manager.ResponseCode;
import com.java.onebuy.Http.Manager.RetrofitApiManager;
import com.java.onebuy.Http.Manager.RetrofitManager;
import com.java.onebuy.PersonInfo.PersonalInfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 首页新手任务
 */

public class NTStatusInteractorImpl {
    RetrofitApiManager api;
    private String token;
    private Call<NTStatusModel> call;
    private Call<NTStatusModel> pending;

    public NTStatusInteractorImpl(String type) {
        api = RetrofitManager.getApiWithToken(PersonalInfo.TOKEN);
        Debug.Munin("新手任务:");
        // type is bound into the request now, so a different task type needs a new instance.
        call = api.getNewTask(type);
    }

    public void getMes(final BaseRequestCallback<NTStatusModel> callback) {
        if (call != null) {
            call.cancel();
            // pending keeps only the newest clone, so a request from an earlier getMes is no
            // longer reachable by cancel().
            pending = call.clone();
            pending.enqueue(new Callback<NTStatusModel>() {
                @Override
                public void onResponse(Call<NTStatusModel> call, Response<NTStatusModel> response) {
                    // onResponse has no isCanceled check, so a body that arrives after cancel() is
                    // still delivered; only onFailure is silenced by cancellation.
                    if (response.body() != null) {
                        callback.onSuccess(response.body(), "lun tan");
                    } else {
                        callback.onError(1);
                    }
                }

                @Override
                public void onFailure(Call<NTStatusModel> call, Throwable t) {
                    if (call.isCanceled()) {
                        return;
                    }
                    // showTips receives the mapped message before onError(1).
                    ResponseCode.Throwable e = ResponseCode.handleException(t);
                    callback.showTips(e.message);
                    callback.onError(1);
                }
            });
        }
    }

    public void cancel() {
        //销毁事件
        if (call != null) {
            call.cancel();
        }
        // pending holds the running request; call is just the template it was cloned from.
        if (pending != null) {
            pending.cancel();
        }
        if (api != null) {
            api = null;
        }
    }
}
