/*
 * Creates a post and reports the server's CardCreateModel through a BaseRequestCallback. The post
 * goes either as a video plus cover image in multipart parts or as a photo list sent as one JSON
 * string. The constructor picks the branch and builds the request with the shared
 * PersonalInfo.TOKEN. getCard sends a clone of that request, so it can be called more than once,
 * and cancel stops both the template and the clone.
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

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CardCreateInteractorImpl {

    RetrofitApiManager api;
    private Call<CardCreateModel> call;
    private Call<CardCreateModel> pending;

    public CardCreateInteractorImpl(int type,String title, String content, String category,List<String> photos,File cover,String videoPath,String latitude, String longitude) {
        api = RetrofitManager.getApiWithToken(PersonalInfo.TOKEN);
        // A non-null, non-empty videoPath selects the video upload and the photos are ignored. A
        // null or "" videoPath falls to the photo branch, where cover is ignored instead.
        if (videoPath != null && !videoPath.equals("")) {
            //上传视频文件
            Debug.Munin("添加帖子video:" + videoPath);
            File file = new File(videoPath);
            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part body = MultipartBody.Part.createFormData("post_video", file.getName(), requestFile);
            // cover must be non-null in this branch, because its name is read for the part's
            // filename.
            RequestBody requestCover = RequestBody.create(MediaType.parse("multipart/form-data"), cover);
            MultipartBody.Part covers = MultipartBody.Part.createFormData("post_video_photo", cover.getName(), requestCover);
            // The photo argument is null here because photos travel only in the other branch.
            call = api.getCreate(type,title,content,category,null,covers,body,latitude,longitude);
        }else {
            //上传图片
            Gson gson = new Gson();
            // Gson turns a list holding a.jpg and b.jpg into the single string ["a.jpg","b.jpg"];
            // a null list becomes the text null.
            String arr = gson.toJson(photos);
            Debug.Munin("添加帖子photos:" + photos);
            call = api.getCreates(type,title,content,category,arr,latitude,longitude);
        }
    }

    public void getCard(final BaseRequestCallback<CardCreateModel> callback) {
        if (call != null) {
            call.cancel();
            pending = call.clone();
            pending.enqueue(new Callback<CardCreateModel>() {
                @Override
                public void onResponse(Call<CardCreateModel> call, Response<CardCreateModel> response) {
                    // A request stopped through cancel() ends here or in onFailure with a canceled
                    // clone, and nothing is reported.
                    if (call.isCanceled()) return;
                    if (response.body() != null) {
                        callback.onSuccess(response.body(),"card create");
                    } else {
                        callback.onError(1);
                    }
                }
                @Override
                public void onFailure(Call<CardCreateModel> call, Throwable throwable) {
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
