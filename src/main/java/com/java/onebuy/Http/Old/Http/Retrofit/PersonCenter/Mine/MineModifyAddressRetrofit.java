/*
 * Sends a user id and five address fields as a JSON body through a Retrofit call on
 * MineModifyAddressAPI. The constructor fixes the body once. getCall serializes it with Gson, logs
 * it, and builds a new Call from the Retrofit instance that RetrofitUtils returns for the given
 * netWork value. After cancel() clears the body, getCall returns null, so a caller that wants to
 * send again needs a new instance.
 */
package com.java.onebuy.Http.Old.Http.Retrofit.PersonCenter.Mine;

import com.google.gson.Gson;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Old.Http.API.PersonCenter.Mine.MineModifyAddressAPI;
import com.java.onebuy.Http.Old.Http.Model.PersonCenter.Mine.MineModifyAddressModel;
import com.java.onebuy.Http.Old.Http.RetrofitUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;

public class MineModifyAddressRetrofit {

    /**
     * Holds the last Call handed out, so that getCall can cancel it before replacing it.
     */
    private Call<MineModifyAddressModel> call;
    /**
     * Holds the request body, which is set once in the constructor. It is null after cancel(), and
     * then getCall returns null.
     */
    private Model model;

    /**
     * The Model is built here and never replaced. Only cancel() changes it, by setting it to null.
     */
    public MineModifyAddressRetrofit(String u_id, String username, String mobile, String diqu, String address, String youbian) {
        if (model == null) {
            model = new Model(u_id, username, mobile, diqu, address, youbian);
        }
    }

    /**
     * Builds a fresh Call each time, because a Retrofit Call can be executed only once. The
     * previous Call is cancelled first, so a request still running from an earlier getCall is
     * dropped.
     */
    public Call<MineModifyAddressModel> getCall(String netWork) {
        if (null != call) {
            call.cancel();
            call = null;
        }
        if (null != model) {
            MineModifyAddressAPI api = RetrofitUtils.getRetrofitWithNoClient(netWork).create(MineModifyAddressAPI.class);
            // Gson reads the Model fields directly and leaves out null ones. For example, u_id
            // "7", username "Tom" and the rest null give {"u_id":"7","username":"Tom"}.
            String json = new Gson().toJson(model);
            Debug.Hugin("person", "modify address：" + json);
            RequestBody rdbody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
            // Skipped when model is null, which leaves call null after the reset above.
            call = api.getData(rdbody);
        }
        return call;
    }


    /**
     * Only drops the body. A Call already returned keeps running unless its holder cancels it.
     */
    public void cancel() {
        model = null;
    }

    /**
     * Serves as the JSON body. Its field names are the keys the server receives, while the
     * getters, setters and toString play no part in what Gson writes.
     */
    class Model {

        private String u_id;
        private String username;
        private String mobile;
        private String diqu;
        private String address;
        private String youbian;

        public Model(String u_id, String username, String mobile, String diqu, String address, String youbian) {
            this.u_id = u_id;
            this.username = username;
            this.mobile = mobile;
            this.diqu = diqu;
            this.address = address;
            this.youbian = youbian;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getDiqu() {
            return diqu;
        }

        public void setDiqu(String diqu) {
            this.diqu = diqu;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getYoubian() {
            return youbian;
        }

        public void setYoubian(String youbian) {
            this.youbian = youbian;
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
                    ", username='" + username + '\'' +
                    ", mobile='" + mobile + '\'' +
                    ", diqu='" + diqu + '\'' +
                    ", address='" + address + '\'' +
                    ", youbian='" + youbian + '\'' +
                    '}';
        }
    }
}
