/*
 * Fetches the getTransmit result with PersonalInfo.TOKEN. The constructor prepares a parameterless
 * Retrofit call, getCash sends a clone of it, and cancel() stops both. Results come back through
 * the BaseRequestCallback: a non-null body arrives with an empty tag, and everything else arrives
 * as onError(1).
 */
package com.java.onebuy.Http.Project.PersonCenter.Interactor;

import com.java.onebuy.Base.MVP.BaseRequestCallback;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Person.TransmitModel;
import com.java.onebuy.Http.Manager.ResponseCode;
import com.java.onebuy.Http.Manager.RetrofitApiManager;
import com.java.onebuy.Http.Manager.RetrofitManager;
import com.java.onebuy.PersonInfo.PersonalInfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TransmitInteractorImpl {

    RetrofitApiManager api;

    private Call<TransmitModel> call;
    private Call<TransmitModel> pending;

    public TransmitInteractorImpl() {
        api = RetrofitManager.getApiWithToken(PersonalInfo.TOKEN);
        Debug.Munin("更多转发分享:");
        call = api.getTransmit();
    }

    //更多转发分享
    public void getCash(final BaseRequestCallback<TransmitModel> callback) {
        if (call != null) {
            call.cancel();
            // The clone is a fresh, unsent copy of the template, so repeated getCash calls each
            // send a new request.
            pending = call.clone();
            pending.enqueue(new Callback<TransmitModel>() {
                @Override
                public void onResponse(Call<TransmitModel> call, Response<TransmitModel> response) {
                    if (call.isCanceled()) return;
                    // A null body, as Retrofit gives for non-2xx responses, is reported as
                    // onError(1).
                    if (response.body() != null) {
                        callback.onSuccess(response.body(), "");
                    } else {
                        callback.onError(1);
                    }
                }

                @Override
                public void onFailure(Call<TransmitModel> call, Throwable t) {
                    // A cancelled clone returns here before any tip or error reaches the callback.
                    if (call.isCanceled()) return;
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
