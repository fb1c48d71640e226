/*
 * Sends a page value and a user id as JSON through a Retrofit call on ShareAPI. The constructor
 * stores the body; getCall cancels its last Call, serializes the body with Gson, logs it, and
 * returns a new Call. cancel() clears the body, and from then on getCall returns null.
 */
package com.java.onebuy.Http.Old.Http.Retrofit.PersonCenter;

import com.google.gson.Gson;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Old.Http.API.PersonCenter.ShareAPI;
import com.java.onebuy.Http.Old.Http.Model.PersonCenter.ShareModel;
import com.java.onebuy.Http.Old.Http.RetrofitUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;

public class ShareRetrofit {
    /**
     * Has package access, so other classes in this package can read or replace it between getCall
     * calls.
     */
    Call<ShareModel> call;
    /**
     * Also has package access. Setting it to null has the same effect as cancel().
     */
    Model model;

    public ShareRetrofit(String page, String uid) {
        if (model == null) model = new Model(page, uid);
    }

    /**
     * Each result is a new, unexecuted Call, or null once the body is gone.
     */
    public Call<ShareModel> getCall(String netWork) {
        if (call != null) {
            call.cancel();
            call = null;
        }
        if (model != null) {
            ShareAPI api = RetrofitUtils.getRetrofitWithNoClient(netWork).create(ShareAPI.class);
            // page is a string, so page 2 with uid "7" gives {"page":"2","uid":"7"}.
            String json = new Gson().toJson(model);
            Debug.Hugin("persoanl", "share：" + json);
            RequestBody rdbody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
            call = api.getData(rdbody);
        }
        return call;
    }


    /**
     * Does not cancel the returned Call; it only stops later ones.
     */
    public void cancel() {
        model = null;
    }

    /**
     * The JSON keys are exactly page and uid, taken from the field names.
     */
    class Model {
        private String page;
        private String uid;


        public Model(String page, String uid) {
            this.page = page;
            this.uid = uid;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getPage() {
            return page;
        }

        public void setPage(String page) {
            this.page = page;
        }

    }
}
