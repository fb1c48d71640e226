/*
 * Requests one page of messages for a keyword through getMessage, using an API built from
 * PersonalInfo.TOKEN, and passes the MessageModel to a BaseRequestCallback. The constructor binds
 * keyword and page into a single call, so another page or keyword needs a new instance. getMessage
 * runs clones of that call asynchronously, and cancel stops the stored call and the newest clone.
 */
package com.java.onebuy.Http.Project.PersonCenter.Interactor;

import com.java.onebuy.Base.MVP.BaseRequestCallback;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Person.MessageModel;
import com.java.onebuy.Http.Manager.ResponseCode;
import com.java.onebuy.Http.Manager.RetrofitApiManager;
import com.java.onebuy.Http.Manager.RetrofitManager;
import com.java.onebuy.PersonInfo.PersonalInfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MessageInteractorImpl {
    private String token;
    RetrofitApiManager api;
    private Call<MessageModel> call;
    private Call<MessageModel> pending;

    public MessageInteractorImpl(String keyword, int page) {
        this.token = token;
        api = RetrofitManager.getApiWithToken(PersonalInfo.TOKEN);
        Debug.Munin("查看信息:");
        call = api.getMessage(keyword, page);
    }

    public void getMessage(final BaseRequestCallback<MessageModel> callback) {
        if (call != null) {
            call.cancel();
            // The field call is never run itself. Each getMessage sends a fresh clone, so
            // repeating the method repeats the request with the same keyword and page.
            pending = call.clone();
            pending.enqueue(new Callback<MessageModel>() {
                @Override
                public void onResponse(Call<MessageModel> call, Response<MessageModel> response) {
                    if (call.isCanceled()) return;
                    if (response.body() != null) {
                        callback.onSuccess(response.body(), "message");
                    } else
                        callback.onError(1);
                }

                @Override
                public void onFailure(Call<MessageModel> call, Throwable throwable) {
                    // Network or conversion failures are mapped by ResponseCode.handleException.
                    // Its message is shown through showTips and then onError(1) is reported, so
                    // the caller receives both.
                    if (call.isCanceled()) return;
                    ResponseCode.Throwable responseError = ResponseCode.handleException(throwable);
                    callback.showTips(responseError.message);
                    callback.onError(1);
                }
            });
        }
    }

    public void cancel() {
        if (call != null)
            call.cancel();
        if (pending != null)
            pending.cancel();
        if (api != null) {
            api = null;
        }
    }
}
