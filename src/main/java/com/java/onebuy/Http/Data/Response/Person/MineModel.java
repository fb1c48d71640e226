/*
 * Holds a response with an integer code, a message and one DataBean of six strings: avatar,
 * nickname, two rank values and two bind_ values. Nothing is derived, and each getter returns
 * exactly what its setter stored, or null when it was never set.
 */
package com.java.onebuy.Http.Data.Response.Person;

public class MineModel {

    private int code;
    private String message;
    /**
     * getData returns null until setData is called, so a chained read such as
     * getData().getMember_nickname() needs a null check first.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String member_avatar;
        private String member_nickname;
        /**
         * member_rank_1 and member_rank_2 are stored separately with no rule linking them, so any
         * ordering or combining is left to the caller.
         */
        private String member_rank_1;
        private String member_rank_2;
        /**
         * bind_weixin and bind_zhifubao are strings, not booleans, so callers must compare them
         * against the text values they expect.
         */
        private String bind_weixin;
        private String bind_zhifubao;

        public String getMember_avatar() {
            return member_avatar;
        }

        public void setMember_avatar(String member_avatar) {
            this.member_avatar = member_avatar;
        }

        public String getMember_nickname() {
            return member_nickname;
        }

        public void setMember_nickname(String member_nickname) {
            this.member_nickname = member_nickname;
        }

        public String getMember_rank_1() {
            return member_rank_1;
        }

        public void setMember_rank_1(String member_rank_1) {
            this.member_rank_1 = member_rank_1;
        }

        public String getMember_rank_2() {
            return member_rank_2;
        }

        public void setMember_rank_2(String member_rank_2) {
            this.member_rank_2 = member_rank_2;
        }

        public String getBind_weixin() {
            return bind_weixin;
        }

        public void setBind_weixin(String bind_weixin) {
            this.bind_weixin = bind_weixin;
        }

        public String getBind_zhifubao() {
            return bind_zhifubao;
        }

        public void setBind_zhifubao(String bind_zhifubao) {
            this.bind_zhifubao = bind_zhifubao;
        }
    }
}
