/*
 * Sends one support request for a given id and type through RetrofitManager.getsApiWithToken and
 * reports the SupportPayModel reply to a BaseRequestCallback. The request is built at
 * construction, and every getSupportPayMsg enqueues a clone of it, so the same action can be sent
 * again. cancel() stops the latest clone.
 */
package com.java.onebuy.Http.Project.Home.Interactor;

import com.java.onebuy.Base.MVP.BaseRequestCallback;
import com.java.onebuy.Http.Data.Response.Home.Fragments.SupportPayModel;
import com.java.onebuy.Http.Manager.ResponseCode;
import com.java.onebuy.Http.Manager.RetrofitApiManager;
import com.java.onebuy.Http.Manager.RetrofitManager;
import com.java.onebuy.PersonInfo.PersonalInfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 广场点赞，关注，支持
 */

public class SupportPayInteractor {
    RetrofitApiManager api;

     private Call<SupportPayModel> call;
     private Call<SupportPayModel> pending;


    {  api = RetrofitManager.getsApiWithToken(PersonalInfo.TOKEN); }



    public SupportPayInteractor(String pindanid, String type) {
        // pindanid and type go to getSupportPay unchanged and in that order; nothing here checks
        // them for null or empty.
        this.call = api.getSupportPay(pindanid, type);
    }

    public void getSupportPayMsg(final BaseRequestCallback<SupportPayModel> callback) {
        if (call != null) {
            call.cancel();
            pending = call.clone();
            pending.enqueue(new Callback<SupportPayModel>() {
                @Override
                public void onResponse(Call<SupportPayModel> call, Response<SupportPayModel> response) {
                    // If cancel() ran before delivery, the reply is dropped without any callback.
                    if (call.isCanceled()) return;
                    if (response.body() != null) {
                        callback.onSuccess(response.body(), "banner hit");
                    } else {
                        callback.onError(1);
                    }
                }

                @Override
                public void onFailure(Call<SupportPayModel> call, Throwable t) {
                    if (call.isCanceled()) return;

                    // Failures other than cancellation show ResponseCode's message for the
                    // throwable and then call onError(1), so the caller sees both a tip and an
                    // error.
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
