/*
 * Sends one SengFlower request built from a name and a star id and passes the generic AllModel
 * reply to a BaseRequestCallback. The constructor builds the request once. getSendFlower enqueues
 * a clone, kept in infoCall, while the template stays unexecuted. Cancelled requests report
 * nothing. A null body or a failure reports onError(1), and a failure shows a tip first.
 */
package com.java.onebuy.Http.Project.Star.Interactor;

import com.java.onebuy.Base.MVP.BaseRequestCallback;
import com.java.onebuy.Http.Data.Response.AllModel;
import com.java.onebuy.Http.Manager.ResponseCode;
import com.java.onebuy.Http.Manager.RetrofitApiManager;
import com.java.onebuy.Http.Manager.RetrofitManager;
import com.java.onebuy.PersonInfo.PersonalInfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SendFlowerInteractor {
    RetrofitApiManager api = RetrofitManager.getsApiWithToken(PersonalInfo.TOKEN);
    /**
     * Template request; each getSendFlower run sends a copy of it, never this object.
     */
    private Call<AllModel> call;
    private Call<AllModel> infoCall;

    public SendFlowerInteractor(String name, String starId) {
        call = api.SengFlower(name, starId);
    }

    public void getSendFlower(final BaseRequestCallback<AllModel> callback) {
        if (call != null) {
            call.cancel();
            // Each call enqueues a new clone, so calling getSendFlower twice issues two separate
            // send requests to the server.
            infoCall = call.clone();
            infoCall.enqueue(new Callback<AllModel>() {
                @Override
                public void onResponse(Call<AllModel> call, Response<AllModel> response) {
                    // The parameter call is the finished clone; once it is cancelled, neither
                    // outcome is reported.
                    if (call.isCanceled()) {
                        return;
                    }
                    // A non-2xx reply gives a null body in Retrofit and lands in onError(1)
                    // without a tip.
                    if (response.body() != null) {
                        callback.onSuccess(response.body(), "StarMsgModel hit");
                    } else {
                        callback.onError(1);
                    }
                }

                @Override
                public void onFailure(Call<AllModel> call, Throwable t) {
                    if (call.isCanceled()) {
                        return;
                    }
                    // The throwable is mapped to a displayable message, shown before the error
                    // code is sent.
                    ResponseCode.Throwable ex = ResponseCode.handleException(t);
                    callback.showTips(ex.message);
                    callback.onError(1);
                }
            });
        }
    }

    public void cancel() {
        if (call != null) {
            call.cancel();
        }
        if (infoCall != null) {
            infoCall.cancel();
        }
        if (api != null) {
            api = null;
        }
    }
}
