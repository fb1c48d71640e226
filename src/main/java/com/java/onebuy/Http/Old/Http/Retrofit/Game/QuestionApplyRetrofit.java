/*
 * Submits an application with uid, enter_type, g_id and amount as a JSON POST through
 * QusetionaApplyAPI and returns the Call for a QuestionApplyModel reply. The constructor stores
 * the four strings once. Each getCall cancels the call it returned last, builds a new API proxy
 * for the given url and a fresh body from the Model, and returns null after cancel() has cleared
 * the Model.
 */
package com.java.onebuy.Http.Old.Http.Retrofit.Game;

import com.google.gson.Gson;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Old.Http.API.Game.QusetionaApplyAPI;
import com.java.onebuy.Http.Old.Http.Model.Game.QuestionApplyModel;
import com.java.onebuy.Http.Old.Http.RetrofitUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;

public class QuestionApplyRetrofit {
    Model model;
    Call<QuestionApplyModel> call;

    class Model {
        private String uid;
        private String enter_type;
        private String g_id;
        /**
         * Sent as a string under the key amount; it is not parsed or checked here, so any text,
         * empty or negative, reaches the server as given.
         */
        private String amount;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getEnter_type() {
            return enter_type;
        }

        public void setEnter_type(String enter_type) {
            this.enter_type = enter_type;
        }

        public String getG_id() {
            return g_id;
        }

        public void setG_id(String g_id) {
            this.g_id = g_id;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public Model(String uid, String enter_type, String g_id, String amount) {
            this.uid = uid;
            this.enter_type = enter_type;
            this.g_id = g_id;
            this.amount = amount;
        }
    }

    public QuestionApplyRetrofit(String uid, String enter_type, String g_id, String amount) {
        if (model == null) {
            model = new Model(uid, enter_type, g_id, amount);
        }
    }

    public void cancel() {
        model = null;
    }

    public Call<QuestionApplyModel> getCall(String url) {
        if (call != null) {
            call.cancel();
            call = null;
        }
        if (model != null) {
            QusetionaApplyAPI getQuestion = RetrofitUtils.
                    getRetrofitWithNoClient(url)
                    .create(QusetionaApplyAPI.class);

            // The Model has no toString, so this JSON is the only readable form of the request;
            // null fields are dropped by Gson's default settings.
            String postString = new Gson().toJson(model);
            Debug.Hugin("question apply", "" + postString);

            RequestBody beginAddGoodsContentBody = RequestBody
                    .create(MediaType.parse("application/json; charset=utf-8"), postString);

            call = getQuestion.getData(beginAddGoodsContentBody);
        }

        return call;
    }
}
