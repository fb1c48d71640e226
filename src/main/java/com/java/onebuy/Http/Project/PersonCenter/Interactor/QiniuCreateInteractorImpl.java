/*
 * Builds one post-creation request when constructed, in either a video form or a photo-list form,
 * and sends it later on demand. getQiniu cancels the stored template call, enqueues a clone of it,
 * and reports a non-null body to onSuccess or a null body or failure to onError(1). cancel() stops
 * the template and the latest clone, and a cancelled clone then reports nothing.
 */
package com.java.onebuy.Http.Project.PersonCenter.Interactor;

import com.google.gson.Gson;
import com.java.onebuy.Base.MVP.BaseRequestCallback;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Person.QiniuCreateModel;
import com.java.onebuy.Http.Manager.ResponseCode;
import com.java.onebuy.Http.Manager.RetrofitApiManager;
import com.java.onebuy.Http.Manager.RetrofitManager;
import com.java.onebuy.PersonInfo.PersonalInfo;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QiniuCreateInteractorImpl {

    RetrofitApiManager api;

    private Call<QiniuCreateModel> call;
    private Call<QiniuCreateModel> pending;

    public QiniuCreateInteractorImpl(int forums_id, String title, String content, String topic, List<String> upUrls, String videoUrl,String location,String phone,String cover) {
        // PersonalInfo.TOKEN is read once here, so later changes to the token do not reach this
        // request.
        api = RetrofitManager.getApiWithToken(PersonalInfo.TOKEN);
        // A non-empty videoUrl selects the video form and upUrls is ignored; a null or empty
        // videoUrl falls back to the photo form, which does not send cover.
        if (videoUrl != null && !videoUrl.equals("")) {
            Debug.Munin("添加帖子video:" + videoUrl);
            call = api.qiniuCreate(forums_id, title, content, topic, null, videoUrl,location,phone,cover);
        } else {
            // Gson turns the list into a JSON array string, so two URLs u1 and u2 become
            // ["u1","u2"]; a null list becomes the text null.
            String list_array = new Gson().toJson(upUrls);
            Debug.Munin("添加帖子photos:" + upUrls);
            call = api.qiniuCreates(forums_id, title, content, topic, list_array,location,phone);
        }
    }

    public void getQiniu(final BaseRequestCallback<QiniuCreateModel> callback) {
        if (call != null) {
            call.cancel();
            pending = call.clone();
            pending.enqueue(new Callback<QiniuCreateModel>() {
                @Override
                public void onResponse(Call<QiniuCreateModel> call, Response<QiniuCreateModel> response) {
                    if (call.isCanceled()) return;
                    if (response.body() != null) {
                        callback.onSuccess(response.body(), "Qiniu create");
                    } else {
                        callback.onError(1);
                    }
                }

                @Override
                public void onFailure(Call<QiniuCreateModel> call, Throwable t) {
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
