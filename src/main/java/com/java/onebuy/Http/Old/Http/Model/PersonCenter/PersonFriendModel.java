/*
 * Wraps a ResultBean of code and invite strings and an Object-typed user, with no return code or
 * message field. A caller must null-check getResult() and cast user to whatever type it expects.
 */
package com.java.onebuy.Http.Old.Http.Model.PersonCenter;

public class PersonFriendModel {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        private String code;
        private String invite;
        private Object user;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getInvite() {
            return invite;
        }

        public void setInvite(String invite) {
            this.invite = invite;
        }

        public Object getUser() {
            return user;
        }

        public void setUser(Object user) {
            this.user = user;
        }
    }
}
