/*
 * Prepares a POST to ReplyAPI whose JSON body carries five strings: sd_id, comment_user_id,
 * content, type and sdhf_userid. The constructor stores them in a Model. Each getCall(url) cancels
 * the call returned earlier, serializes the Model with Gson into a UTF-8 JSON body and returns a
 * new unstarted call. Once cancel() clears the Model, getCall returns null.
 */
package com.java.onebuy.Http.Old.Http.Retrofit.PersonCenter;

import com.google.gson.Gson;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Old.Http.API.PersonCenter.ReplyAPI;
import com.java.onebuy.Http.Old.Http.Model.PersonCenter.ReplyModel;
import com.java.onebuy.Http.Old.Http.RetrofitUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;

public class ReplyRetrofit {
    Call<ReplyModel> call;
    Model model;

    /**
     * The five values are taken in this order and stored unchanged; nothing here checks them for
     * null or emptiness.
     */
    public ReplyRetrofit(String sd_id, String comment_user_id, String content, String type, String sdhf_userid) {
        if(this.model == null)
            this.model = new Model(sd_id, comment_user_id, content, type, sdhf_userid);
    }

    public Call<ReplyModel> getCall(String url){
        // Cancelling the earlier call first means a caller still holding it finds it cancelled.
        if(this.call != null) {
            this.call.cancel();
            this.call = null;
        }
        if(model != null) {
            ReplyAPI replyAPI = RetrofitUtils.getRetrofitWithNoClient(url).create(ReplyAPI.class);
            String param = new Gson().toJson(model);
            // The reply text is written to the debug log along with the other fields.
            Debug.Hugin("persoanl", "reply："+param);
            RequestBody body = RequestBody.create(
                    MediaType.parse("application/json; charset=utf-8"), param);
            call = replyAPI.getData(body);
        }
        return call;
    }

    /**
     * Only clears the Model; later getCall calls return null.
     */
    public void cancel() {
        this.model = null;
    }

    /**
     * Field names are the JSON keys, so renaming one, such as sdhf_userid, changes what the server
     * receives. Gson uses neither the getters nor the setters.
     */
    class Model {

         private String sd_id;
         private String comment_user_id;
         private String content;
         private String type;
         private String sdhf_userid;

        public Model(String sd_id, String comment_user_id, String content, String type, String sdhf_userid) {
            this.sd_id = sd_id;
            this.comment_user_id = comment_user_id;
            this.content = content;
            this.type = type;
            this.sdhf_userid = sdhf_userid;
        }

        public String getSd_id() {
            return sd_id;
        }

        public void setSd_id(String sd_id) {
            this.sd_id = sd_id;
        }

        public String getComment_user_id() {
            return comment_user_id;
        }

        public void setComment_user_id(String comment_user_id) {
            this.comment_user_id = comment_user_id;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getSdhf_userid() {
            return sdhf_userid;
        }

        public void setSdhf_userid(String sdhf_userid) {
            this.sdhf_userid = sdhf_userid;
        }
    }
}
