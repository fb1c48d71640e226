/*
 * Prepares a POST to PersonMineHeaderAPI whose JSON body carries a user id and an image string.
 * Both values are fixed in a Model by the constructor. getCall(url) cancels the call it returned
 * before, serializes the Model with Gson into a UTF-8 JSON body and returns a new call without
 * starting it. After cancel() sets the Model to null, getCall returns null.
 */
package com.java.onebuy.Http.Old.Http.Retrofit.PersonCenter;

import com.google.gson.Gson;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Old.Http.API.PersonCenter.PersonMineHeaderAPI;
import com.java.onebuy.Http.Old.Http.Model.PersonCenter.PersonMineHeaderModel;
import com.java.onebuy.Http.Old.Http.RetrofitUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;

public class PersonMineRetrofit {
    Model model;
    Call<PersonMineHeaderModel> call;

    public PersonMineRetrofit(String u_id, String image) {
        if(this.model == null)
            this.model = new Model(u_id, image);
    }

    public Call<PersonMineHeaderModel> getCall(String url) {
        if(this.call != null) {
            this.call.cancel();
            this.call = null;
        }
        if(model != null) {
            PersonMineHeaderAPI personMineHeaderAPI = RetrofitUtils.getRetrofitWithNoClient(url).create(PersonMineHeaderAPI.class);
            // Keys come from the field names, so u_id "1" and image "x" give
            // {"u_id":"1","image":"x"}; a null image is left out of the body.
            String param = new Gson().toJson(model);
            // The whole payload, image included, is written to the debug log before it is wrapped.
            Debug.Hugin("person", "person header：" + param);
            RequestBody body = RequestBody.create(
                    MediaType.parse("application/json; charset=utf-8"), param);
            call = personMineHeaderAPI.getData(body);
        }
        return call;
    }


    public void cancel() {
        this.model = null;
    }

    /**
     * Gson serializes only the two fields; toString and the accessors play no part in the request
     * body.
     */
    class Model {
        private String u_id;
        private String image;

        @Override
        public String toString() {
            return "Model{" +
                    "u_id='" + u_id + '\'' +
                    ", image='" + image + '\'' +
                    '}';
        }

        public String getU_id() {
            return u_id;
        }

        public void setU_id(String u_id) {
            this.u_id = u_id;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public Model(String u_id, String image) {
            this.u_id = u_id;
            this.image = image;
        }
    }
}
