/*
 * Sends only a user id as JSON through a Retrofit call on MineQueryAddressAPI. getCall cancels the
 * Call it produced before, serializes the one-field body, logs it, and returns a new Call. After
 * cancel(), getCall returns null.
 */
package com.java.onebuy.Http.Old.Http.Retrofit.PersonCenter.Mine;

import com.google.gson.Gson;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Old.Http.API.PersonCenter.Mine.MineQueryAddressAPI;
import com.java.onebuy.Http.Old.Http.Model.PersonCenter.Mine.MineQueryAddressModel;
import com.java.onebuy.Http.Old.Http.RetrofitUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;

public class MineQueryAddressRetrofit {
    private Call<MineQueryAddressModel> call;
    /**
     * Holds the body; it is null only after cancel().
     */
    private Model model;

    public MineQueryAddressRetrofit(String u_id) {
        if (null == model) {
            model = new Model(u_id);
        }
    }

    /**
     * Each result is a new Call that can be executed once, or null once the body is cleared.
     */
    public Call<MineQueryAddressModel> getCall(String netWork) {
        if (null != call) {
            call.cancel();
            call = null;
        }
        if (null != model) {
            MineQueryAddressAPI api = RetrofitUtils.getRetrofitWithNoClient(netWork).create(MineQueryAddressAPI.class);
            // With u_id "7", the JSON is {"u_id":"7"}; a null u_id gives {}.
            String json = new Gson().toJson(model);

            Debug.Hugin("person", "modify address：" + json);
            RequestBody rdbody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
            call = api.getData(rdbody);
        }
        return call;
    }

    /**
     * Leaves an already returned Call running and stops new ones from being built.
     */
    public void cancel() {
        model = null;
    }

    /**
     * The single field u_id becomes the only JSON key.
     */
    class Model {
        private String u_id;

        public Model(String u_id) {
            this.u_id = u_id;
        }

        public String getU_id() {
            return u_id;
        }

        public void setU_id(String u_id) {
            this.u_id = u_id;
        }

        @Override
        public String toString() {
            return "Model{" +
                    "u_id='" + u_id + '\'' +
                    '}';
        }
    }
}
