/*
 * Response holder for a forum reply result: a code, a message and a DataBean holding a post_id and
 * a nested MsgBean. MsgBean carries two strings, a and b. Every member is mutable through a plain
 * getter and setter.
 */
package com.java.onebuy.Http.Data.Response.Forum;

public class ForumReplymModel {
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

    public static class DataBean {
        private String post_id;
        /**
         * A nested object, not a string; null until set.
         */
        private MsgBean msg;

        public String getPost_id() {
            return post_id;
        }

        public void setPost_id(String post_id) {
            this.post_id = post_id;
        }

        public MsgBean getMsg() {
            return msg;
        }

        public void setMsg(MsgBean msg) {
            this.msg = msg;
        }

        /**
         * Static nested inside DataBean, so it can be built without a DataBean instance.
         */
        public static class MsgBean {
            private String a;
            private String b;

            public String getA() {
                return a;
            }

            public void setA(String a) {
                this.a = a;
            }

            public String getB() {
                return b;
            }

            public void setB(String b) {
                this.b = b;
            }
        }
    }
}
