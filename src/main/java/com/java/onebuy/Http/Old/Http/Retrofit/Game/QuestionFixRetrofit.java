/*
 * Wraps one request to QusetionFixAPI. The constructor makes an empty Model, getCall turns it into
 * a JSON RequestBody and returns the Call from getData, and cancel drops the model. Gson writes an
 * object with no fields as {}, so the body sent is always that.
 */
package com.java.onebuy.Http.Old.Http.Retrofit.Game;

import com.google.gson.Gson;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Old.Http.API.Game.QusetionFixAPI;
import com.java.onebuy.Http.Old.Http.Model.Game.QuestionFixModel;
import com.java.onebuy.Http.Old.Http.RetrofitUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Retrofit;

public class QuestionFixRetrofit {
    Model model;
    Call<QuestionFixModel> call;

    public QuestionFixRetrofit() {
        if (model == null) {
            model = new Model();
        }
    }

    /**
     * Any Call stored by an earlier getCall is cancelled first, so at most one stays live. After
     * cancel() this cancels the old Call and returns null. Retrofit sends nothing until the caller
     * executes or enqueues the returned Call.
     */
    public Call<QuestionFixModel> getCall(String url) {
        if (call != null) {
            call.cancel();
            call = null;
        }
        if (model != null) {
            Retrofit mRetrofit = RetrofitUtils.getRetrofitWithNoClient(url);
            QusetionFixAPI cris = mRetrofit.create(QusetionFixAPI.class);
            Gson gson = new Gson();
            String paramsBody = gson.toJson(model);
            Debug.Hugin("question_fix ",""+paramsBody);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), paramsBody);
            call =  cris.getData(body);
        }
        return call;
    }

    public void cancel() {
        model = null;
    }

    class Model {
    }
}
