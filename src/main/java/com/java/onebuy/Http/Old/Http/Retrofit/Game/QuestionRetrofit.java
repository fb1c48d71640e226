/*
 * Submits a question to QusetionAPI. Nine constructor strings go into a Model whose fields become
 * the JSON body: uid, type_id, right_answer, answer2 to answer4, title, is_img and img. getCall
 * cancels any earlier Call, serializes the Model with Gson, hands the text to Debug.Hugin, wraps
 * it as application/json and returns getData's Call. cancel() nulls the model so later getCall
 * calls return null.
 */
package com.java.onebuy.Http.Old.Http.Retrofit.Game;

import com.google.gson.Gson;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Old.Http.API.Game.QusetionAPI;
import com.java.onebuy.Http.Old.Http.Model.Game.QuestionModel;
import com.java.onebuy.Http.Old.Http.RetrofitUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Retrofit;

public class QuestionRetrofit {
    Model model;
    Call<QuestionModel> call;

    /**
     * Arguments are passed straight through in the same order to Model, which maps them
     * positionally. Reordering them here or there changes which JSON key gets which value.
     */
    public QuestionRetrofit(String uId,String tId, String rA, String a2,String a3,String a4,String fire,String isImg,String img) {
        if (model == null) {
            model = new Model(uId, tId,rA,a2,a3,a4,fire,isImg,img);
        }
    }

    /**
     * The Call is returned unexecuted. The caller runs it, and a second getCall cancels it before
     * making another.
     */
    public Call<QuestionModel> getCall(String url) {
        if (call != null) {
            call.cancel();
            call = null;
        }
        if (model != null) {
            Retrofit mRetrofit = RetrofitUtils.getRetrofitWithNoClient(url);
            QusetionAPI cris = mRetrofit.create(QusetionAPI.class);
            Gson gson = new Gson();
            String paramsBody = gson.toJson(model);
            Debug.Hugin("sumbit question ",""+paramsBody);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), paramsBody);
            call =  cris.getData(body);
        }
        return call;
    }

    /**
     * Leaves the current Call untouched. The next getCall cancels it and, with no model, returns
     * null.
     */
    public void cancel() {
        model = null;
    }

    class Model {
        /**
         * Mapping by position: rA becomes right_answer, a2 to a4 become answer2 to answer4, the
         * argument named fire becomes title, isImg becomes is_img, and img stays img. For example,
         * passing "Q?" as fire sends "title":"Q?".
         */
        public Model(String uId,String tId, String rA, String a2,String a3,String a4,String fire,String isImg,String img) {
            this.uid = uId;
            this.type_id = tId;
            this.right_answer = rA;
            this.answer2 = a2;
            this.answer3 = a3;
            this.answer4 = a4;
            this.title = fire;
            this.is_img = isImg;
            this.img = img;
        }

        /**
         * Every non-transient field of Model, including img declared further down, is written by
         * Gson under its own name. Fields left null are omitted from the body.
         */
        private String uid;
        private String type_id;
        private String right_answer;
        private String answer2;
        private String answer3;
        private String answer4;
        private String title;
        /**
         * Sent as a string, like every field here, so the server receives whatever text the caller
         * passed for isImg.
         */
        private String is_img;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getType_id() {
            return type_id;
        }

        public void setType_id(String type_id) {
            this.type_id = type_id;
        }

        public String getRight_answer() {
            return right_answer;
        }

        public void setRight_answer(String right_answer) {
            this.right_answer = right_answer;
        }

        public String getAnswer2() {
            return answer2;
        }

        public void setAnswer2(String answer2) {
            this.answer2 = answer2;
        }

        public String getAnswer3() {
            return answer3;
        }

        public void setAnswer3(String answer3) {
            this.answer3 = answer3;
        }

        public String getAnswer4() {
            return answer4;
        }

        public void setAnswer4(String answer4) {
            this.answer4 = answer4;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getIs_img() {
            return is_img;
        }

        public void setIs_img(String is_img) {
            this.is_img = is_img;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        /**
         * Declared after the accessors but still serialized, because Gson collects the fields by
         * reflection and does not depend on where they appear in the source.
         */
        private String img;

        /**
         * Prints all nine fields for display. The request body comes from Gson, not from this
         * method.
         */
        @Override
        public String toString() {
            return "Model{" +
                    "uid='" + uid + '\'' +
                    ", type_id='" + type_id + '\'' +
                    ", right_answer='" + right_answer + '\'' +
                    ", answer2='" + answer2 + '\'' +
                    ", answer3='" + answer3 + '\'' +
                    ", answer4='" + answer4 + '\'' +
                    ", title='" + title + '\'' +
                    ", is_img='" + is_img + '\'' +
                    ", img='" + img + '\'' +
                    '}';
        }
    }
}
