/*
 * Creates a QusetionRoleAPI Call whose JSON body is always {}, because Model has no fields.
 * getCall cancels the stored Call, serializes the empty Model, tags it "sumbit question " for
 * Debug.Hugin and returns getData's unexecuted Call. Once cancel() has run, getCall returns null.
 */
package com.java.onebuy.Http.Old.Http.Retrofit.Game;

import com.google.gson.Gson;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Old.Http.API.Game.QusetionRoleAPI;
import com.java.onebuy.Http.Old.Http.Model.Game.QuestionRoleModel;
import com.java.onebuy.Http.Old.Http.RetrofitUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Retrofit;

public class QuestionRoleRetrofit {
    Model model;
    Call<QuestionRoleModel> call;

    public QuestionRoleRetrofit() {
        if (model == null) {
            model = new Model();
        }
    }

    /**
     * Each call cancels the Call from the previous getCall before creating a replacement, so the
     * caller should use only the newest one.
     */
    public Call<QuestionRoleModel> getCall(String url) {
        if (call != null) {
            call.cancel();
            call = null;
        }
        if (model != null) {
            Retrofit mRetrofit = RetrofitUtils.getRetrofitWithNoClient(url);
            QusetionRoleAPI cris = mRetrofit.create(QusetionRoleAPI.class);
            Gson gson = new Gson();
            String paramsBody = gson.toJson(model);
            Debug.Hugin("sumbit question ",""+paramsBody);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), paramsBody);
            call =  cris.getData(body);
        }
        return call;
    }

    /**
     * Nulls the model, which makes getCall skip building. Any pending Call is cancelled only when
     * getCall runs next.
     */
    public void cancel() {
        model = null;
    }

    class Model {
    }
}
