/*
 * Submits a new post made of a uid, a title, a content text and a list of image URLs. The
 * constructor stores them in an inner Model, and getCall turns that model into a JSON body with
 * Gson and returns a ForumPostAPI Call that has not yet been sent. Calling getCall again cancels
 * the earlier Call, and after cancel() the method returns null.
 */
package com.java.onebuy.Http.Old.Http.Retrofit.PersonCenter;

import com.google.gson.Gson;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Old.Http.API.PersonCenter.ForumPostAPI;
import com.java.onebuy.Http.Old.Http.Model.PersonCenter.ForumPostModel;
import com.java.onebuy.Http.Old.Http.RetrofitUtils;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;

public class ForumPostRetrofit {
    Call<ForumPostModel> call;
    Model model;

    /**
     * imgs is kept by reference, so changes the caller makes to the list before getCall show up in
     * the posted JSON.
     */
    public ForumPostRetrofit(String uid, String title, String content, ArrayList<String> imgs) {
        if (model == null) {
            this.model = new Model(uid, title, content, imgs);
        }
    }

    public Call<ForumPostModel> getCall(String baseURL) {

        if (call != null) {
            call.cancel();
            call = null;
        }


        // A null model means cancel() ran, so no request is built and null is returned.
        if (model != null) {


            ForumPostAPI forumPostAPI = RetrofitUtils.getRetrofitWithNoClient(baseURL).create(ForumPostAPI.class);

            Gson gson = new Gson();
            // imgs becomes a JSON array, e.g.
            // {"uid":"1","title":"t","content":"c","imgs":["a.jpg","b.jpg"]}; a null list is left
            // out of the body, while an empty list is sent as [].
            String addbbs = gson.toJson(model);
            Debug.Hugin("addbbs", "addbbs:" + addbbs);

            //构建请求体
            final RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), addbbs);

            //调用接口
            call = forumPostAPI.getData(requestBody);
        }
        return call;
    }

    public void cancel() {
        this.model = null;
    }

    class Model {

        /**
         * uid : 1
         * title : 大事发生过
         * content : 阿达飒飒的撒
         * imgs : ["http://img1.touxiang.cn/uploads/20121202/02-031330_786.jpg","http://img1.touxiang.cn/uploads/20121202/02-031330_786.jpg"]
         */

        private String uid;
        private String title;
        private String content;
        private ArrayList<String> imgs;

        public Model(String uid, String title, String content, ArrayList<String> imgs) {
            this.uid = uid;
            this.title = title;
            this.content = content;
            this.imgs = imgs;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public ArrayList<String> getImgs() {
            return imgs;
        }

        public void setImgs(ArrayList<String> imgs) {
            this.imgs = imgs;
        }
    }
}
