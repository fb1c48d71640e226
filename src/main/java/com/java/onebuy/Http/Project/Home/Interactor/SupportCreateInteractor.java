/*
 * Sends a support-create request built from seven string arguments, authenticated with
 * PersonalInfo.TOKEN through getsApiWithToken, and hands the SupportCreateModel reply to a
 * BaseRequestCallback labelled "banner hit". The constructor builds the request once as a
 * template. getSupportCreateMsg enqueues a clone kept in running, and cancel() cancels the
 * template and that clone and drops api. A null body or a failure ends in onError(1).
 */
package com.java.onebuy.Http.Project.Home.Interactor;

import com.java.onebuy.Base.MVP.BaseRequestCallback;
import com.java.onebuy.Http.Data.Response.Home.Fragments.SupportCreateModel;
import com.java.onebuy.Http.Manager.ResponseCode;
import com.java.onebuy.Http.Manager.RetrofitApiManager;
import com.java.onebuy.Http.Manager.RetrofitManager;
import com.java.onebuy.PersonInfo.PersonalInfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 拼手气详情助力
 */
public class SupportCreateInteractor {
    RetrofitApiManager api;
    private Call<SupportCreateModel> call;
    private Call<SupportCreateModel> running;

    public SupportCreateInteractor(String auth, String gid, String uper, String uid, String pid, String day, String sign) {
        api = RetrofitManager.getsApiWithToken(PersonalInfo.TOKEN);
        // All seven arguments are bound into the call in the order received, so a different
        // request needs a new instance.
        call = api.getSupportCreate(auth, gid, uper, uid, pid, day, sign);
    }


    public void getSupportCreateMsg(final BaseRequestCallback<SupportCreateModel> callback) {

        if (call != null) {
            // Cancelling the template leaves an earlier clone running. running is replaced by the
            // new clone, so cancel() reaches only the latest request.
            call.cancel();
            running = call.clone();
            running.enqueue(new Callback<SupportCreateModel>() {
                @Override
                public void onResponse(Call<SupportCreateModel> call, Response<SupportCreateModel> response) {
                    // No cancellation check is made here, so a reply after cancel() is still
                    // passed on. A non-2xx status gives a null body and onError(1).
                    if (response.body() != null) {
                        callback.onSuccess(response.body(), "banner hit");
                    } else {
                        callback.onError(1);
                    }
                }

                @Override
                public void onFailure(Call<SupportCreateModel> call, Throwable t) {
                    if (call.isCanceled()) {
                        return;
                    }
                    // The mapped message is shown before onError(1).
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
        // running is the live request; call is only the template.
        if (running != null) {
            running.cancel();
        }
        if (api != null) {
            api = null;
        }
    }
}
