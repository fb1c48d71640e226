/*
 * Sends a user id, an item id, a title, a content string and a list of image strings as one JSON
 * body through a Retrofit call on UnboxingAPI. The constructor stores the values. getCall cancels
 * any previous Call, serializes the body with Gson, logs the full JSON, and returns a new Call for
 * the given netWork value. After cancel() the body is gone, and getCall returns null.
 */
package com.java.onebuy.Http.Old.Http.Retrofit.PersonCenter;

import com.google.gson.Gson;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Old.Http.API.PersonCenter.UnboxingAPI;
import com.java.onebuy.Http.Old.Http.Model.PersonCenter.UnboxingModel;
import com.java.onebuy.Http.Old.Http.RetrofitUtils;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;

public class UnboxRetrofit {
    /**
     * Has package access and holds the latest Call, which is cancelled on the next getCall.
     */
    Call<UnboxingModel> call;
    /**
     * Has package access and holds the body; it is null after cancel().
     */
    Model model;

    /**
     * The imgs list is stored as the same object the caller passed. Adding to it before getCall
     * changes what is sent.
     */
    public UnboxRetrofit(String uid, String itemid, String title, String content, ArrayList<String> imgs) {
        if (model == null) model = new Model(uid, itemid, title, content, imgs);
    }

    /**
     * Each result is a new, unexecuted Call, or null after cancel().
     */
    public Call<UnboxingModel> getCall(String netWork) {
        if (call != null) {
            call.cancel();
            call = null;
        }
        if (model != null) {
            UnboxingAPI api = RetrofitUtils.getRetrofitWithNoClient(netWork).create(UnboxingAPI.class);
            // imgs becomes a JSON array. For example, ["a","b"] gives "imgs":["a","b"], an empty
            // list gives "imgs":[], and a null list drops the key.
            String json = new Gson().toJson(model);
            Debug.Hugin("unbox", json + "");
            RequestBody rdbody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
            call = api.getData(rdbody);
        }
        return call;
    }


    /**
     * A Call already returned still runs; only later getCall calls are stopped.
     */
    public void cancel() {
        model = null;
    }

    /**
     * The five field names are the JSON keys, so renaming one changes the request the server gets.
     */
    class Model {
        private String uid;
        private String itemid;
        private String title;
        private String content;
        /**
         * Holds a list of strings that is serialized in its current order.
         */
        private ArrayList<String> imgs;


        public Model(String uid, String itemid, String title, String content, ArrayList<String> imgs) {
            this.uid = uid;
            this.itemid = itemid;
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

        public String getItemid() {
            return itemid;
        }

        public void setItemid(String itemid) {
            this.itemid = itemid;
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
