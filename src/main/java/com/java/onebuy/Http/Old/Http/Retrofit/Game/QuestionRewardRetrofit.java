/*
 * Sends a uid and a level to QusetionRewardAPI and returns a Call for a QuestionRewardModel. The
 * constructor builds the Model once. getCall cancels the previous Call, converts the Model to JSON
 * with Gson, passes that text to Debug.Hugin, wraps it as an application/json body and returns the
 * new Call from getData. cancel() clears the model, so afterwards getCall returns null.
 */
package com.java.onebuy.Http.Old.Http.Retrofit.Game;

import com.google.gson.Gson;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Old.Http.API.Game.QusetionRewardAPI;
import com.java.onebuy.Http.Old.Http.Model.Game.QuestionRewardModel;
import com.java.onebuy.Http.Old.Http.RetrofitUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Retrofit;

public class QuestionRewardRetrofit {
    Model model;
    Call<QuestionRewardModel> call;

    /**
     * level is taken as a string and sent unchanged. A value such as "3" appears in the body as
     * the string "3", not the number 3.
     */
    public QuestionRewardRetrofit(String uId, String level) {
        if (model == null) {
            model = new Model(uId, level);
        }
    }

    /**
     * Building the Call does not send anything. The caller must execute or enqueue it, and calling
     * getCall again cancels it.
     */
    public Call<QuestionRewardModel> getCall(String url) {
        if (call != null) {
            call.cancel();
            call = null;
        }
        if (model != null) {
            Retrofit mRetrofit = RetrofitUtils.getRetrofitWithNoClient(url);
            QusetionRewardAPI cris = mRetrofit.create(QusetionRewardAPI.class);
            Gson gson = new Gson();
            String paramsBody = gson.toJson(model);
            Debug.Hugin("question reward ",""+paramsBody);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), paramsBody);
            call =  cris.getData(body);
        }
        return call;
    }

    public void cancel() {
        model = null;
    }

    class Model {
        public Model(String uId,String level) {
            this.uid = uId;
            this.level = level;
        }

        /**
         * Together with level, this gives a body such as {"uid":"8","level":"3"}. A null value is
         * skipped by Gson.
         */
        private String uid;
        private String level;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        /**
         * For display only. Gson reads the fields directly when it builds the request body.
         */
        @Override
        public String toString() {
            return "Model{" +
                    "uid='" + uid + '\'' +
                    ", level='" + level + '\'' +
                    '}';
        }
    }
}
