/*
 * Posts a user id and five profile values as JSON through a Retrofit call on MineModifyInfoAPI.
 * The body is fixed when the object is constructed. Each getCall cancels the Call it built last
 * time and serializes the body again into a new Call for the netWork value passed in. Once
 * cancel() has cleared the body, getCall returns null instead of a Call.
 */
package com.java.onebuy.Http.Old.Http.Retrofit.PersonCenter.Mine;

import com.google.gson.Gson;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Old.Http.API.PersonCenter.Mine.MineModifyInfoAPI;
import com.java.onebuy.Http.Old.Http.Model.PersonCenter.Mine.MineModifyInfoModel;
import com.java.onebuy.Http.Old.Http.RetrofitUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;

public class MineModifyInfoRetrofit {
    /**
     * Holds the Call from the latest getCall. It is cancelled and replaced on the next one.
     */
    private Call<MineModifyInfoModel> call;
    /**
     * Holds the body; cancel() sets it to null, after which no request is built.
     */
    private Model model;

    /**
     * All six values are kept as strings, so an age of 20 is sent quoted, as "age":"20".
     */
    public MineModifyInfoRetrofit(String u_id, String sex, String age
            , String vocation, String hobby, String email) {
        if (null == model) {
            model = new Model(u_id, sex, age, vocation, hobby, email);
        }
    }

    /**
     * Returns a new Call that has not been executed yet, or null after cancel(). Callers must
     * check for null before enqueueing.
     */
    public Call<MineModifyInfoModel> getCall(String netWork) {
        if (null != call) {
            call.cancel();
            call = null;
        }
        if (null != model) {
            MineModifyInfoAPI api = RetrofitUtils.getRetrofitWithNoClient(netWork).create(MineModifyInfoAPI.class);
            // Gson writes the private fields of Model by reflection. Null values are omitted, so
            // an empty hobby must be passed as "" for the key to appear.
            String json = new Gson().toJson(model);

            Debug.Hugin("person", "modify address：" + json);
            RequestBody rdbody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
            // The body is sent as UTF-8 JSON, matching the media type above.
            call = api.getData(rdbody);
        }
        return call;
    }

    /**
     * Clears only the body and leaves any earlier Call untouched.
     */
    public void cancel() {
        model = null;
    }

    /**
     * Renaming a field here renames the JSON key, because serialization goes by field names, not
     * by the accessors.
     */
    class Model {
        private String u_id;
        private String sex;
        private String age;
        private String vocation;
        private String hobby;
        private String email;

        @Override
        public String toString() {
            return "Model{" +
                    "u_id='" + u_id + '\'' +
                    ", sex='" + sex + '\'' +
                    ", age='" + age + '\'' +
                    ", vocation='" + vocation + '\'' +
                    ", hobby='" + hobby + '\'' +
                    ", email='" + email + '\'' +
                    '}';
        }

        public String getU_id() {
            return u_id;
        }

        public void setU_id(String u_id) {
            this.u_id = u_id;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getVocation() {
            return vocation;
        }

        public void setVocation(String vocation) {
            this.vocation = vocation;
        }

        public String getHobby() {
            return hobby;
        }

        public void setHobby(String hobby) {
            this.hobby = hobby;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public Model(String u_id, String sex, String age, String vocation, String hobby, String email) {
            this.u_id = u_id;
            this.sex = sex;
            this.age = age;
            this.vocation = vocation;
            this.hobby = hobby;
            this.email = email;
        }
    }
}
