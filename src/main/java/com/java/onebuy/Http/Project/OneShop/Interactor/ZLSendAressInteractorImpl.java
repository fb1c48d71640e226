/*
 * Requests the delivery address tied to an mdId for the signed-in user and passes the response to
 * a presenter callback. The client is built from PersonalInfo.TOKEN when the object is created,
 * and the constructor prepares the request at once. getZLSendAdressData sends a clone of that
 * request. cancel stops the template and any clone.
 */
package com.java.onebuy.Http.Project.OneShop.Interactor;

import com.java.onebuy.Base.MVP.BaseRequestCallback;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.OneShop.ZLSendAdresssModel;
import com.java.onebuy.Http.Manager.ResponseCode;
import com.java.onebuy.Http.Manager.RetrofitApiManager;
import com.java.onebuy.Http.Manager.RetrofitManager;
import com.java.onebuy.PersonInfo.PersonalInfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ZLSendAressInteractorImpl {
    /**
     * PersonalInfo.TOKEN is read during field initialization, before the constructor body runs, so
     * it must already hold the session token.
     */
    RetrofitApiManager api = RetrofitManager.getApiWithToken(PersonalInfo.TOKEN);
    private Call<ZLSendAdresssModel> call;
    private Call<ZLSendAdresssModel> pending;
    public ZLSendAressInteractorImpl(String token,String mdId,String reuid){
        Debug.Munin("免单发送地址:");
        // The token argument is passed to the endpoint itself, separately from the token the
        // client was built with.
        call = api.getZLSendAdresss(token,mdId);
    }
    public void getZLSendAdressData(final BaseRequestCallback<ZLSendAdresssModel> callback){
        if (call!=null){
            call.cancel();
            // A fresh clone is enqueued each time because a Retrofit call cannot run twice.
            pending = call.clone();
            pending.enqueue(new Callback<ZLSendAdresssModel>() {
                @Override
                public void onResponse(Call<ZLSendAdresssModel> call, Response<ZLSendAdresssModel> response) {
                    // A cancelled request still completes, usually via onFailure; both paths stop
                    // here so nothing is delivered after cancel.
                    if (call.isCanceled()) return;
                    if (response.body()!=null){
                        callback.onSuccess(response.body(),"send address");
                    }else {
                        // A missing body is reported as error code 1, like a network failure.
                        callback.onError(1);
                    }
                }

                @Override
                public void onFailure(Call<ZLSendAdresssModel> call, Throwable t) {
                    if (call.isCanceled()) return;
                    ResponseCode.Throwable throwable = ResponseCode.handleException(t);
                    callback.showTips(throwable.message);
                    callback.onError(1);
                }
            });
        }
    }

    public void cancel() {
        if (call!=null){
            call.cancel();
        }
        if (pending!=null){
            pending.cancel();
        }
        if (api!=null){
            api = null;
        }
    }
}
