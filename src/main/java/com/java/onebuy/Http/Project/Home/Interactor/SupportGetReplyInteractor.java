/*
 * Loads a page of replies, either for a shared-photo post or for a wish, and delivers the model to
 * a BaseRequestCallback. The constructor chosen fixes which endpoint is used. getSupportReply then
 * sends a clone of that request, and cancel() stops the template and the latest clone and drops
 * the API reference.
 */
package com.java.onebuy.Http.Project.Home.Interactor;

import com.java.onebuy.Base.MVP.BaseRequestCallback;
import com.java.onebuy.Http.Data.Response.Home.Fragments.SupportGetReplyModel;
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

public class SupportGetReplyInteractor {
    RetrofitApiManager api;
    private Call<SupportGetReplyModel> call;
    private Call<SupportGetReplyModel> pending;

    {
        api = RetrofitManager.getApiWithToken(PersonalInfo.TOKEN);

    }

    //晒单
    public SupportGetReplyInteractor(String current, String pid) {

        // Note the order: pid goes first and current second, the reverse of this constructor's
        // parameters.
        call = api.getSupportReply(pid, current);

    }

    //愿望单
    public SupportGetReplyInteractor(String type, String current, String wishId) {
        // Only wishId and current reach the request, in that order.
        call = api.getWishReply(wishId, current);
    }


    public void getSupportReply(final BaseRequestCallback<SupportGetReplyModel> callback) {

        if (call != null) {
            call.cancel();
            pending = call.clone();
            pending.enqueue(new Callback<SupportGetReplyModel>() {
                @Override
                public void onResponse(Call<SupportGetReplyModel> call, Response<SupportGetReplyModel> response) {
                    // A call cancelled while its reply is being delivered gets neither onSuccess
                    // nor onError.
                    if (call.isCanceled()) return;
                    if (response.body() != null) {
                        callback.onSuccess(response.body(), "DrawModel  ");
                    } else {
                        callback.onError(1);
                    }
                }

                @Override
                public void onFailure(Call<SupportGetReplyModel> call, Throwable t) {
                    if (call.isCanceled()) return;
                    // ResponseCode.handleException turns the throwable into a message, which is
                    // shown through showTips before onError(1) reports the failure.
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
