/*
 * Builds an unstarted POST to PersonFriendsListAPI with a JSON body holding one user id. The
 * constructor keeps the id in a Model. Each getCall(url) first cancels the call it returned
 * previously, then serializes the Model with Gson and wraps it in a body typed application/json;
 * charset=utf-8. After cancel() empties the Model, getCall returns null.
 */
package com.java.onebuy.Http.Old.Http.Retrofit.PersonCenter;

import com.google.gson.Gson;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Old.Http.API.PersonCenter.PersonFriendsListAPI;
import com.java.onebuy.Http.Old.Http.Model.PersonCenter.PersonFriendsListModel;
import com.java.onebuy.Http.Old.Http.RetrofitUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;

public class PersonFriendsListRetrofit {

    Model model;
    Call<PersonFriendsListModel> call;

    public PersonFriendsListRetrofit(String u_id) {
        if(this.model == null)
            this.model = new Model(u_id);
    }

    public Call<PersonFriendsListModel> getCall(String url) {
        if(this.call != null) {
            this.call.cancel();
            this.call = null;
        }
        if(model != null) {
            PersonFriendsListAPI personCenterAPI = RetrofitUtils.getRetrofitWithNoClient(url).create(PersonFriendsListAPI.class);
            String param = new Gson().toJson(model);
            Debug.Hugin("IM", "IM ：" + param);
            // OkHttp encodes the string with the charset named in the media type, here UTF-8.
            RequestBody body = RequestBody.create(
                    MediaType.parse("application/json; charset=utf-8"), param);
            call = personCenterAPI.getData(body);
        }
        return call;
    }


    public void cancel() {
        this.model = null;
    }

    class Model {
        /**
         * Sent under the key u_id, because Gson takes keys from field names; renaming the field
         * changes the JSON key.
         */
        private String u_id;

        public String getU_id() { return u_id; }
        public void setU_id(String u_id) {
            this.u_id = u_id;
        }

        public Model(String u_id) {
            this.u_id = u_id;
        }

        @Override
        public String toString() {
            return "Model{" +
                    "u_id='" + u_id + '\'' +
                    '}';
        }
    }
}
