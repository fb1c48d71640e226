/*
 * Posts a text reply either to a shared-photo post or to a wish and reports the server's
 * SupportReplyModel to a BaseRequestCallback. The constructor picks the endpoint and fixes the
 * content. getAddSupportReply sends a clone, so repeating it posts the same content again, and
 * cancel() stops the template and the latest clone and clears api.
 */
package com.java.onebuy.Http.Project.Home.Interactor;

import com.java.onebuy.Base.MVP.BaseRequestCallback;
import com.java.onebuy.Http.Data.Response.Home.Fragments.SupportReplyModel;
import com.java.onebuy.Http.Manager.ResponseCode;
import com.java.onebuy.Http.Manager.RetrofitApiManager;
import com.java.onebuy.Http.Manager.RetrofitManager;
import com.java.onebuy.PersonInfo.PersonalInfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 统一的晒图 愿望单 回复
 */

public class SupportReplyInteractor {
    RetrofitApiManager api;
    private Call<SupportReplyModel> call;
    private Call<SupportReplyModel> pending;

    {
        api = RetrofitManager.getApiWithToken(PersonalInfo.TOKEN);

    }

    //晒单
    public SupportReplyInteractor(String pid, String content) {
        // The reply content is bound into the request here, so different text needs a new
        // instance.
        call = api.addSupportReply(pid, content);
    }

    //愿望单
    public SupportReplyInteractor(String type, String wishId, String content) {
        // Only wishId and content are passed to addWishReply.
        call = api.addWishReply(wishId, content);
    }

    public void getAddSupportReply(final BaseRequestCallback<SupportReplyModel> callback) {

        if (call != null) {
            call.cancel();
            // The clone is kept in pending so that cancel() can stop it while it is in flight.
            pending = call.clone();
            pending.enqueue(new Callback<SupportReplyModel>() {
                @Override
                public void onResponse(Call<SupportReplyModel> call, Response<SupportReplyModel> response) {
                    if (call.isCanceled()) {
                        return;
                    }
                    if (response.body() != null) {
                        callback.onSuccess(response.body(), "DrawModel  ");
                    } else {
                        // A missing body, such as from a non-2xx reply, gives onError(1) with no
                        // tip, unlike the failure path.
                        callback.onError(1);
                    }
                }

                @Override
                public void onFailure(Call<SupportReplyModel> call, Throwable t) {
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
