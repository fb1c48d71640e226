/*
 * Loads the reply list for post id with the caller's token and passes the CardGReplyModel to a
 * BaseRequestCallback tagged "card get reply". The constructor prepares the request. getCard sends
 * a clone, so the list can be reloaded by calling it again, and cancel ends both the template and
 * the clone.
 */
package com.java.onebuy.Http.Project.PersonCenter.Interactor;

import com.java.onebuy.Base.MVP.BaseRequestCallback;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Person.CardGReplyModel;
import com.java.onebuy.Http.Manager.ResponseCode;
import com.java.onebuy.Http.Manager.RetrofitApiManager;
import com.java.onebuy.Http.Manager.RetrofitManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CardGReplyInteractorImpl {
    private String token;
    private Call<CardGReplyModel> call;
    private Call<CardGReplyModel> pending;
    RetrofitApiManager api;
    public CardGReplyInteractorImpl(String token,String id) {
        this.token = token;

        // The token passed in, not PersonalInfo.TOKEN, authenticates this request.
        api = RetrofitManager.getApiWithToken(this.token);

        Debug.Munin("回帖列表:");
        call = api.getGReply(id);
    }

    public void getCard(final BaseRequestCallback<CardGReplyModel> callback) {
        if (call != null) {
            call.cancel();
            // pending is replaced on each call, so cancel() stops only the most recent reload.
            pending = call.clone();
            pending.enqueue(new Callback<CardGReplyModel>() {
                @Override
                public void onResponse(Call<CardGReplyModel> call, Response<CardGReplyModel> response) {
                    if (call.isCanceled()) return;
                    if (response.body() != null) {
                        // Success needs only a non-null body; its contents are not checked here.
                        callback.onSuccess(response.body(),"card get reply");
                    } else {
                        callback.onError(1);
                    }
                }
                @Override
                public void onFailure(Call<CardGReplyModel> call, Throwable throwable) {
                    // A canceled clone also lands here, and this check keeps it from showing a tip
                    // or an error.
                    if (call.isCanceled()) return;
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
