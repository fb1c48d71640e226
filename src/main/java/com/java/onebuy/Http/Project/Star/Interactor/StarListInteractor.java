/*
 * Loads a star list and passes it to a BaseRequestCallback, either as a search by name or as the
 * full list. The constructor picks both the API instance and the request from the search flag.
 * getStarList enqueues a clone of that request, kept in infoCall so cancel can stop it. Cancelled
 * requests report nothing. A null body or a failure gives onError(1), and a failure shows a tip
 * first.
 */
package com.java.onebuy.Http.Project.Star.Interactor;

import com.java.onebuy.Base.MVP.BaseRequestCallback;
import com.java.onebuy.Http.Data.Response.Star.StarListModel;
import com.java.onebuy.Http.Manager.ResponseCode;
import com.java.onebuy.Http.Manager.RetrofitApiManager;
import com.java.onebuy.Http.Manager.RetrofitManager;
import com.java.onebuy.PersonInfo.PersonalInfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StarListInteractor {
    /**
     * Not set at declaration, because the constructor chooses between the token-based API and the
     * plain one.
     */
    RetrofitApiManager api;
    private Call<StarListModel> call;
    private Call<StarListModel> infoCall;

    public StarListInteractor(String starName, boolean search) {

        // With search true the name is sent to getStarSearchList with the token-based API; with
        // false, getApi() and getStarList are used and starName is ignored, so null is then
        // accepted.
        if (search) {
            api = RetrofitManager.getsApiWithToken(PersonalInfo.TOKEN);
            call = api.getStarSearchList(starName);
        } else {
            api = RetrofitManager.getApi();
            call = api.getStarList();
        }
    }

    public void getStarList(final BaseRequestCallback<StarListModel> callback) {
        if (call != null) {
            call.cancel();
            // The template is cloned because a Retrofit Call may run only once; repeated
            // getStarList calls each send a new request.
            infoCall = call.clone();
            infoCall.enqueue(new Callback<StarListModel>() {
                @Override
                public void onResponse(Call<StarListModel> call, Response<StarListModel> response) {
                    // The parameter call is the clone that completed, and a cancelled one is
                    // silently dropped.
                    if (call.isCanceled()) {
                        return;
                    }
                    // A null body, which Retrofit produces for non-2xx replies, is treated as an
                    // error.
                    if (response.body() != null) {
                        callback.onSuccess(response.body(), "banner hit");
                    } else {
                        callback.onError(1);
                    }
                }

                @Override
                public void onFailure(Call<StarListModel> call, Throwable t) {
                    if (call.isCanceled()) {
                        return;
                    }
                    // ResponseCode converts the throwable into a message that is shown before
                    // onError.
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
