/*
 * Prepares a JSON POST to PersonFriendSearchAPI carrying a user id, a search key and a page, all
 * as strings. The constructor assigns the Model directly, with no null check first. getCall(url)
 * cancels the call it returned before, serializes the Model and returns a fresh call that has not
 * been started. After cancel() it returns null instead.
 */
package com.java.onebuy.Http.Old.Http.Retrofit.PersonCenter;

import com.google.gson.Gson;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Old.Http.API.PersonCenter.PersonFriendSearchAPI;
import com.java.onebuy.Http.Old.Http.Model.PersonCenter.PersonFriendSearchModel;
import com.java.onebuy.Http.Old.Http.RetrofitUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;

public class PersonFriendSearchRetrofit {

    Model model;
    Call<PersonFriendSearchModel> call;

    /**
     * The three values are stored unchanged; nothing here checks them for null or emptiness.
     */
    public PersonFriendSearchRetrofit(String u_id, String key, String page) {
        this.model = new Model(u_id, key, page);
    }

    public Call<PersonFriendSearchModel> getCall(String url) {
        if(this.call != null) {
            this.call.cancel();
            this.call = null;
        }
        if(model != null) {
            PersonFriendSearchAPI personCenterAPI = RetrofitUtils.getRetrofitWithNoClient(url).create(PersonFriendSearchAPI.class);
            // page goes out as a JSON string, not a number: u_id "5", key "ann" and page "2" give
            // {"u_id":"5","key":"ann","page":"2"}.
            String param = new Gson().toJson(model);
            // Logs the exact body before it is wrapped, so the search text shows up in the debug
            // output.
            Debug.Hugin("IM", "IM Search：" + param);
            RequestBody body = RequestBody.create(
                    MediaType.parse("application/json; charset=utf-8"), param);
            call = personCenterAPI.getData(body);
        }
        return call;
    }


    /**
     * Only sets the Model to null, so no later request is built. The call field is not touched
     * here; the next getCall cancels it.
     */
    public void cancel() {
        this.model = null;
    }

    class Model {
        private String u_id;
        private String key;
        private String page;

        public String getU_id() {
            return u_id;
        }

        public void setU_id(String u_id) {
            this.u_id = u_id;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getPage() {
            return page;
        }

        public void setPage(String page) {
            this.page = page;
        }

        public Model(String u_id, String key, String page) {
            this.u_id = u_id;
            this.key = key;
            this.page = page;
        }

        @Override
        public String toString() {
            return "Model{" +
                    "u_id='" + u_id + '\'' +
                    ", key='" + key + '\'' +
                    ", page='" + page + '\'' +
                    '}';
        }
    }
}
