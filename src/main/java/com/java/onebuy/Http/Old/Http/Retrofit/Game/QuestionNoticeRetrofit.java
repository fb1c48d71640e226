/*
 * Produces a QusetionNoticeAPI Call with an empty JSON object as its body, because Model declares
 * no fields. getCall cancels the previously stored Call, then serializes, wraps and returns a new
 * one. cancel() empties the model, after which getCall returns null.
 */
package com.java.onebuy.Http.Old.Http.Retrofit.Game;

import com.google.gson.Gson;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Old.Http.API.Game.QusetionNoticeAPI;
import com.java.onebuy.Http.Old.Http.Model.Game.QuestionNoticeModel;
import com.java.onebuy.Http.Old.Http.RetrofitUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Retrofit;

public class QuestionNoticeRetrofit {
    Model model;
    Call<QuestionNoticeModel> call;

    public QuestionNoticeRetrofit() {
        if (model == null) {
            model = new Model();
        }
    }

    /**
     * The body is "{}" on every call. The Debug.Hugin tag "sumbit question " is also used by
     * QuestionRetrofit and QuestionRoleRetrofit.
     */
    public Call<QuestionNoticeModel> getCall(String url) {
        if (call != null) {
            call.cancel();
            call = null;
        }
        if (model != null) {
            Retrofit mRetrofit = RetrofitUtils.getRetrofitWithNoClient(url);
            QusetionNoticeAPI cris = mRetrofit.create(QusetionNoticeAPI.class);
            Gson gson = new Gson();
            String paramsBody = gson.toJson(model);
            Debug.Hugin("sumbit question ",""+paramsBody);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), paramsBody);
            call =  cris.getData(body);
        }
        return call;
    }

    /**
     * Only the model is cleared. The pending Call is cancelled on the next getCall.
     */
    public void cancel() {
        model = null;
    }

    class Model {
    }
}
