/*
 * Sends a uid to QusetionGuanAPI as a JSON body. getCall cancels any pending Call, serializes the
 * Model with Gson, passes the body to Debug.Hugin under the tag "question_guan " and returns the
 * new Call from getData. After cancel(), the model is null and getCall returns null.
 */
package com.java.onebuy.Http.Old.Http.Retrofit.Game;

import com.google.gson.Gson;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Old.Http.API.Game.QusetionGuanAPI;
import com.java.onebuy.Http.Old.Http.Model.Game.QuestionGuanModel;
import com.java.onebuy.Http.Old.Http.RetrofitUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Retrofit;

public class QuestionGuanRetrofit {
    Model model;
    Call<QuestionGuanModel> call;

    public QuestionGuanRetrofit(String uid) {
        if (model == null) {
            model = new Model(uid);
        }
    }

    /**
     * The body is built from the model as it stands at call time. Changes made through setUid
     * before getCall are therefore sent.
     */
    public Call<QuestionGuanModel> getCall(String url) {
        if (call != null) {
            call.cancel();
            call = null;
        }
        if (model != null) {
            Retrofit mRetrofit = RetrofitUtils.getRetrofitWithNoClient(url);
            QusetionGuanAPI cris = mRetrofit.create(QusetionGuanAPI.class);
            Gson gson = new Gson();
            String paramsBody = gson.toJson(model);
            Debug.Hugin("question_guan ",""+paramsBody);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), paramsBody);
            call =  cris.getData(body);
        }
        return call;
    }

    public void cancel() {
        model = null;
    }

    class Model {

        public Model(String uId) {
            this.uid = uId;
        }

        /**
         * The only JSON key. A null uid is dropped by Gson, which leaves the body as {}.
         */
        private String uid;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

    }
}
