/*
 * Loads a ticket list through a Retrofit call built in the constructor with PersonalInfo.TOKEN.
 * getTickets sends a clone of that call and hands a non-null body to onSuccess with the tag "card
 * list"; anything else goes to onError(1). cancel() stops the template and the running clone and
 * clears api.
 */
package com.java.onebuy.Http.Project.PersonCenter.Interactor;

import com.java.onebuy.Base.MVP.BaseRequestCallback;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Person.TicketsModel;
import com.java.onebuy.Http.Manager.ResponseCode;
import com.java.onebuy.Http.Manager.RetrofitApiManager;
import com.java.onebuy.Http.Manager.RetrofitManager;
import com.java.onebuy.PersonInfo.PersonalInfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

//我的票券
public class TicketsInteractorImpl {

    RetrofitApiManager api;

    private String token;

    private Call<TicketsModel> call;
    private Call<TicketsModel> pending;

    public TicketsInteractorImpl() {
        this.token = token;
        // The token is taken from PersonalInfo.TOKEN as it stands when the constructor runs.
        api = RetrofitManager.getApiWithToken(PersonalInfo.TOKEN);
        Debug.Munin("我的票券:");
        call = api.getTickets();
    }

    public void getTickets(final BaseRequestCallback<TicketsModel> callback) {
        if (call != null) {
            // Cancelling the never-sent template and enqueuing its clone lets getTickets be called
            // again; each run issues a new request with the same parameters.
            call.cancel();
            pending = call.clone();
            pending.enqueue(new Callback<TicketsModel>() {
                @Override
                public void onResponse(Call<TicketsModel> call, Response<TicketsModel> response) {
                    if (call.isCanceled()) return;
                    if (response.body() != null) {
                        callback.onSuccess(response.body(), "card list");
                    } else {
                        callback.onError(1);
                    }
                }

                @Override
                public void onFailure(Call<TicketsModel> call, Throwable t) {
                    if (call.isCanceled()) return;
                    // handleException turns the throwable into a message, which is shown before
                    // onError(1) is raised.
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
