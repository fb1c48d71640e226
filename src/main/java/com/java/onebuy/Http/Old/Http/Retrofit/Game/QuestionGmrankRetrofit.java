/*
 * Builds a QusetionGmrankAPI request from a g_id and uid. Its reply type is QuestionFixrankModel,
 * the same as QuestionFixrankRetrofit's. The Model is serialized to JSON, wrapped as the request
 * body and passed to getData, and the resulting Call is returned. Each getCall cancels the
 * previous Call, and cancel() empties the model so later getCall calls return null.
 */
package com.java.onebuy.Http.Old.Http.Retrofit.Game;

import com.google.gson.Gson;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Old.Http.API.Game.QusetionGmrankAPI;
import com.java.onebuy.Http.Old.Http.Model.Game.QuestionFixrankModel;
import com.java.onebuy.Http.Old.Http.RetrofitUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Retrofit;

public class QuestionGmrankRetrofit {
    Model model;
    Call<QuestionFixrankModel> call;

    public QuestionGmrankRetrofit(String gId, String uid) {
        if (model == null) {
            model = new Model(gId, uid);
        }
    }

    /**
     * Returns a fresh, unexecuted Call each time. If cancel() has run, the old Call is still
     * cancelled and null comes back.
     */
    public Call<QuestionFixrankModel> getCall(String url) {
        if (call != null) {
            call.cancel();
            call = null;
        }
        if (model != null) {
            Retrofit mRetrofit = RetrofitUtils.getRetrofitWithNoClient(url);
            QusetionGmrankAPI cris = mRetrofit.create(QusetionGmrankAPI.class);
            Gson gson = new Gson();
            String paramsBody = gson.toJson(model);
            Debug.Hugin("question_gmrank ",""+paramsBody);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), paramsBody);
            call =  cris.getData(body);
        }
        return call;
    }

    public void cancel() {
        model = null;
    }

    class Model {

        /**
         * The first argument is stored as g_id, so new Model("12", "5") serializes to a body with
         * "g_id":"12" and "uid":"5".
         */
        public Model(String gId, String uid) {
            this.g_id = gId;
            this.uid = uid;
        }

        /**
         * Gson reads these private fields directly, so the getters and setters below play no part
         * in the JSON.
         */
        private String g_id;
        private String uid;

        public String getG_id() {
            return g_id;
        }

        public void setG_id(String g_id) {
            this.g_id = g_id;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }
    }
}
