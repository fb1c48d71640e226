/*
 * Requests QusetionZhanAPI with a uid in a JSON body and expects a QuestionZhanMode reply. The
 * constructor wraps the uid in a Model. getCall serializes it with Gson, sends the text to
 * Debug.Hugin under the tag "palace zhan", builds an application/json RequestBody and returns the
 * Call from getData. A repeat getCall cancels the earlier Call, and cancel() makes later getCall
 * calls return null.
 */
package com.java.onebuy.Http.Old.Http.Retrofit.Game;

import com.google.gson.Gson;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Old.Http.API.Game.QusetionZhanAPI;
import com.java.onebuy.Http.Old.Http.Model.Game.QuestionZhanMode;
import com.java.onebuy.Http.Old.Http.RetrofitUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Retrofit;

public class QuestionZhanRetrofit {
    Model model;
    Call<QuestionZhanMode> call;

    public QuestionZhanRetrofit(String uId) {
        if (model == null) {
            model = new Model(uId);
        }
    }

    /**
     * Returns null after cancel(), but only after it has cancelled the Call stored by the last
     * getCall.
     */
    public Call<QuestionZhanMode> getCall(String url) {
        if (call != null) {
            call.cancel();
            call = null;
        }
        if (model != null) {
            Retrofit mRetrofit = RetrofitUtils.getRetrofitWithNoClient(url);
            QusetionZhanAPI cris = mRetrofit.create(QusetionZhanAPI.class);
            Gson gson = new Gson();
            String paramsBody = gson.toJson(model);
            Debug.Hugin("palace zhan",""+paramsBody);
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
         * The only key in the body. uId "6" gives {"uid":"6"}, and a null uid gives {}.
         */
        private String uid;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        /**
         * Gson does not use this. It only shows the uid in text form.
         */
        @Override
        public String toString() {
            return "Model{" +
                    "uid='" + uid + '\'' +
                    '}';
        }
    }
}
