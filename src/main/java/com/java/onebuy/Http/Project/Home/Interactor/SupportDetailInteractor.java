/*
 * Fetches detail and rule data for the item gid as a SupportDetailModel, authenticated with
 * PersonalInfo.TOKEN, and passes it to a BaseRequestCallback. The constructor builds the request
 * once. getSupportDetailMsg enqueues a clone kept in pending, and cancel() cancels the template
 * and that clone and drops api. A null body or a failure ends in onError(1).
 */
package com.java.onebuy.Http.Project.Home.Interactor;

import com.java.onebuy.Base.MVP.BaseRequestCallback;
import com.java.onebuy.Http.Data.Response.Home.Fragments.SupportDetailModel;
import com.java.onebuy.Http.Manager.ResponseCode;
import com.java.onebuy.Http.Manager.RetrofitApiManager;
import com.java.onebuy.Http.Manager.RetrofitManager;
import com.java.onebuy.PersonInfo.PersonalInfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 拼手气详情 拼手气规则
 */
public class SupportDetailInteractor {
    RetrofitApiManager api;
    private Call<SupportDetailModel> call;
    private Call<SupportDetailModel> pending;

    public SupportDetailInteractor(String gid) {
        // PersonalInfo.TOKEN and gid are captured now; changing either later needs a new instance.
        api = RetrofitManager.getApiWithToken(PersonalInfo.TOKEN);
        call = api.getSupportDetail(gid);
    }


    public void getSupportDetailMsg(final BaseRequestCallback<SupportDetailModel> callback) {

        if (call != null) {
            // Each call clones the template afresh, and pending keeps only the newest clone for
            // cancel().
            call.cancel();
            pending = call.clone();
            pending.enqueue(new Callback<SupportDetailModel>() {
                @Override
                public void onResponse(Call<SupportDetailModel> call, Response<SupportDetailModel> response) {
                    // Both callbacks return early once the request has been cancelled, so cancel()
                    // silences late replies.
                    if (call.isCanceled()) return;
                    // Retrofit gives a null body for non-2xx statuses, reported as onError(1).
                    if (response.body() != null) {
                        callback.onSuccess(response.body(), "SupportDetailModel  ");
                    } else {
                        callback.onError(1);
                    }
                }

                @Override
                public void onFailure(Call<SupportDetailModel> call, Throwable t) {
                    if (call.isCanceled()) return;
                    // The mapped message goes to showTips, then onError(1).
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
        // pending is the request in flight; call is only the template.
        if (pending != null) {
            pending.cancel();
        }
        if (api != null) {
            api = null;
        }
    }
}
