/*
 * Uploads a video file plus post fields as one multipart request and reports the AllModel reply to
 * a BaseRequestCallback. The constructor wraps the file at path_image as the form part post_video,
 * turns id_product into JSON and builds the Call. getForum cancels the held Call, replaces it with
 * a clone and enqueues that clone. Because the clone replaces the field, a second getForum cancels
 * an upload still running, and cancel reaches the latest one.
 */
package com.java.onebuy.Http.Project.Forum.Interactor;

import com.google.gson.Gson;
import com.java.onebuy.Base.MVP.BaseRequestCallback;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.AllModel;
import com.java.onebuy.Http.Manager.ResponseCode;
import com.java.onebuy.Http.Manager.RetrofitApiManager;
import com.java.onebuy.Http.Manager.RetrofitManager;
import com.java.onebuy.PersonInfo.PersonalInfo;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 上传视频 实现类
 */
public class VideoCallbackInteractorImpl {
    RetrofitApiManager api = RetrofitManager.getApiWithToken(PersonalInfo.TOKEN);
    private Call<AllModel> call;

    public VideoCallbackInteractorImpl(String path_image, int topic_id, String title, String images, String
            video, String ids, List<String> id_product, String module, String content_m) {
        Debug.Munin( "上传视频:");
        //封装视频文件
        File file = new File(path_image);
        // OkHttp reads the file when the body is written, not here, so a missing or unreadable
        // path fails only at send time and then reaches onFailure.
        RequestBody image = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The part's file name is only the last path segment, so /sdcard/a/clip.mp4 is sent as
        // clip.mp4.
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("post_video",
                file.getName(), image);
        // Gson turns the list into one JSON array string: a list holding 12 and 15 becomes
        // ["12","15"], and a null list becomes the text null.
        String s = new Gson().toJson(id_product);
        call = api.getVideo(filePart, topic_id, title, images, video, ids, s,module,content_m );
    }

    public void getForum(BaseRequestCallback<AllModel> callback) {
        if (call != null) {
            call.cancel();
            // A Call can be enqueued only once; the clone is sent and kept in the field so the
            // next getForum or cancel can stop it.
            call = call.clone();
            call.enqueue(new Callback<AllModel>() {
                @Override
                public void onResponse(Call<AllModel> call,
                                       Response<AllModel> response) {
                    // A null body, as for a non-2xx reply, reports code 1 with no tip.
                    if (response.body() != null) {
                        callback.onSuccess(response.body(), "");
                    } else {
                        callback.onError(1);
                    }
                }

                @Override
                public void onFailure(Call<AllModel> call, Throwable t) {
                    // An upload stopped by a later getForum or by cancel() fails as canceled and
                    // is ignored here.
                    if (call.isCanceled()) {
                        return;
                    }
                    // The converted message is shown first, then code 1 is reported, the same code
                    // as the empty-body case.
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
        if (api != null) {
            api = null;
        }
    }
}
