/*
 * Holds a third-party login response: an integer code, a message and a nested DataBean with five
 * member values, all as strings. There is no logic beyond getters and setters. Code reads 0 and
 * each reference reads null until set, so getData() needs a null check before any member value is
 * used.
 */
package com.java.onebuy.Http.Data.Response.Login;

public class ThirdLoginModel {
    private int code;
    private String message;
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

    /**
     * Mirrors LoginModel.DataBean field for field, yet is a separate type, so code handling one
     * response can't take the other's bean directly.
     */
    public static class DataBean {
        /**
         * The token is held as a plain string. Object's toString is inherited unchanged, so
         * logging the bean doesn't expose it.
         */
        private String member_token;
        private String member_id;
        private String cid;
        /**
         * A string flag rather than a boolean. The caller decides which text counts as true and
         * must treat null as a possible value.
         */
        private String member_is_first_login;
        private String member_first_login_tips;

        public String getMember_token() {
            return member_token;
        }

        public void setMember_token(String member_token) {
            this.member_token = member_token;
        }

        public String getMember_id() {
            return member_id;
        }

        public void setMember_id(String member_id) {
            this.member_id = member_id;
        }

        public String getCid() {
            return cid;
        }

        public void setCid(String cid) {
            this.cid = cid;
        }

        public String getMember_is_first_login() {
            return member_is_first_login;
        }

        public void setMember_is_first_login(String member_is_first_login) {
            this.member_is_first_login = member_is_first_login;
        }

        public String getMember_first_login_tips() {
            return member_first_login_tips;
        }

        public void setMember_first_login_tips(String member_first_login_tips) {
            this.member_first_login_tips = member_first_login_tips;
        }
    }
}
