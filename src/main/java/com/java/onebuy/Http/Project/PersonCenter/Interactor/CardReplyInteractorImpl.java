/*
 * Posts content as a reply to id with the caller's token and reports the CardReplyModel to a
 * BaseRequestCallback tagged "card reply". The constructor fixes id and content in a template
 * call. getCard enqueues a clone, so each call posts the reply once more. cancel stops both the
 * template and the latest clone.
 */
package com.java.onebuy.Http.Project.PersonCenter.Interactor;

import com.java.onebuy.Base.MVP.BaseRequestCallback;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Person.CardReplyModel;
import com.java.onebuy.Http.Manager.ResponseCode;
import com.java.onebuy.Http.Manager.RetrofitApiManager;
import com.java.onebuy.Http.Manager.RetrofitManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CardReplyInteractorImpl {
    private String token;
    private Call<CardReplyModel> call;
    private Call<CardReplyModel> pending;
    RetrofitApiManager api;
    public CardReplyInteractorImpl(String token,String id,String content) {
        this.token = token;

        api = RetrofitManager.getApiWithToken(this.token);

        Debug.Munin("添加回帖:");
        // Both id and content are bound here, so sending different text needs a new instance.
        call = api.getReply(id,content);
    }

    public void getCard(final BaseRequestCallback<CardReplyModel> callback) {
        if (call != null) {
            call.cancel();
            pending = call.clone();
            pending.enqueue(new Callback<CardReplyModel>() {
                @Override
                public void onResponse(Call<CardReplyModel> call, Response<CardReplyModel> response) {
                    // The check is on the clone given to this callback, which cancel() marks
                    // canceled.
                    if (call.isCanceled()) return;
                    if (response.body() != null) {
                        callback.onSuccess(response.body(),"card reply");
                    } else {
                        callback.onError(1);
                    }
                }
                @Override
                public void onFailure(Call<CardReplyModel> call, Throwable throwable) {
                    if (call.isCanceled()) return;
                    // handleException turns the throwable into a message for showTips, and error
                    // code 1 is sent after it.
                    ResponseCode.Throwable throwable1 = ResponseCode.handleException(throwable);
                    callback.showTips(throwable1.message);
                    callback.onError(1);
                }
            });
        }
    }

    public void cancel() {
        if (call != null) call.cancel();
        if (pending != null) pending.cancel();
        if (api != null) {
            api = null;
        }
    }
}
