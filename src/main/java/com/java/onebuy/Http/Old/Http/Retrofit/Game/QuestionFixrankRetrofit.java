/*
 * Prepares a QusetionFixrankAPI request whose JSON body carries the ss_id and uid given to the
 * constructor. getCall serializes the Model with Gson, wraps it as an application/json RequestBody
 * and returns the Call from getData for the caller to run. After cancel(), getCall returns null.
 */
package com.java.onebuy.Http.Old.Http.Retrofit.Game;

import com.google.gson.Gson;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Old.Http.API.Game.QusetionFixrankAPI;
import com.java.onebuy.Http.Old.Http.Model.Game.QuestionFixrankModel;
import com.java.onebuy.Http.Old.Http.RetrofitUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Retrofit;

public class QuestionFixrankRetrofit {
    Model model;
    /**
     * Holds the Call from the last getCall so that the next getCall can cancel it before it builds
     * a new one.
     */
    Call<QuestionFixrankModel> call;

    public QuestionFixrankRetrofit(String sId, String uid) {
        if (model == null) {
            model = new Model(sId, uid);
        }
    }

    public Call<QuestionFixrankModel> getCall(String url) {
        if (call != null) {
            call.cancel();
            call = null;
        }
        if (model != null) {
            Retrofit mRetrofit = RetrofitUtils.getRetrofitWithNoClient(url);
            QusetionFixrankAPI cris = mRetrofit.create(QusetionFixrankAPI.class);
            Gson gson = new Gson();
            String paramsBody = gson.toJson(model);
            Debug.Hugin("question_fixrank ",""+paramsBody);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), paramsBody);
            call =  cris.getData(body);
        }
        return call;
    }

    public void cancel() {
        // This clears only the model. The next getCall still cancels the stored Call, then skips
        // the build and returns null.
        model = null;
    }

    class Model {

        public Model(String sId, String uid) {
            this.ss_id = sId;
            this.uid = uid;
        }

        /**
         * Gson uses the field names as JSON keys, so sId "7" comes out as "ss_id":"7". Gson's
         * default leaves a null value out of the body.
         */
        private String ss_id;
        private String uid;

        public String getSs_id() {
            return ss_id;
        }

        public void setSs_id(String ss_id) {
            this.ss_id = ss_id;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }
    }
}
