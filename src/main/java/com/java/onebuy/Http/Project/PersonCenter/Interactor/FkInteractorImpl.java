/*
 * Submits feedback made of an image list, text and a phone number via getFk and reports the reply
 * to a BaseRequestCallback. The constructor serializes the image list to JSON and builds the
 * request, getCard clones and enqueues it, and cancel() stops the template and the clone.
 */
package com.java.onebuy.Http.Project.PersonCenter.Interactor;

import com.google.gson.Gson;
import com.java.onebuy.Base.MVP.BaseRequestCallback;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Person.CardCreateModel;
import com.java.onebuy.Http.Manager.ResponseCode;
import com.java.onebuy.Http.Manager.RetrofitApiManager;
import com.java.onebuy.Http.Manager.RetrofitManager;
import com.java.onebuy.PersonInfo.PersonalInfo;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FkInteractorImpl {
    RetrofitApiManager api;

    private Call<CardCreateModel> call;
    private Call<CardCreateModel> pending;

    /**
     * The token parameter is sent as an argument of getFk, while the client itself is built from
     * PersonalInfo.TOKEN.
     */
    public FkInteractorImpl(String token, List<String> img, String content, String phone) {

        api = RetrofitManager.getApiWithToken(PersonalInfo.TOKEN);
        Gson gson = new Gson();
        // Gson writes the list as a JSON array string, e.g. ["a.png","b.png"]; an empty list
        // becomes [] and a null list becomes null.
        String list = gson.toJson(img);
        Debug.Munin("添加反馈:" + list);
        call = api.getFk(token, list, content, phone);
    }

    public void getCard(final BaseRequestCallback<CardCreateModel> callback) {
        if (call == null) return;
        call.cancel();
        pending = call.clone();
        pending.enqueue(new Callback<CardCreateModel>() {
            @Override
            public void onResponse(Call<CardCreateModel> call, Response<CardCreateModel> response) {
                if (call.isCanceled()) return;
                if (null != response.body()) {
                    // Any non-null body counts as success, whatever the model's fields say.
                    callback.onSuccess(response.body(), "fk");
                } else {
                    callback.onError(1);
                }
            }

            @Override
            public void onFailure(Call<CardCreateModel> call, Throwable t) {
                if (call.isCanceled()) return;
                ResponseCode.Throwable throwable = ResponseCode.handleException(t);
                callback.showTips(throwable.message);
                callback.onError(1);
            }
        });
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
