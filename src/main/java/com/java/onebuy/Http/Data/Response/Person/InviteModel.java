/*
 * Holds a response with an integer code, a message and one DataBean, which nests a list of
 * FriendListBean rows beside three string values. Data is read top down: getData, then
 * getFriend_list, then each row's getters. No method here looks at any other field. All values go
 * in and come out unchanged through getter and setter pairs.
 */
package com.java.onebuy.Http.Data.Response.Person;

import java.util.List;

public class InviteModel {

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
        /**
         * Null until setFriend_list runs, and the getter returns the stored list itself, so
         * callers that iterate it should check for null first.
         */
        private List<FriendListBean> friend_list;
        private String member_invite_code;
        private String qr_image;
        /**
         * friend_count is a separate string, and nothing ties it to the size of friend_list, so
         * the two can disagree, for example "5" next to a three-row list.
         */
        private String friend_count;

        public List<FriendListBean> getFriend_list() {
            return friend_list;
        }

        public void setFriend_list(List<FriendListBean> friend_list) {
            this.friend_list = friend_list;
        }

        public String getMember_invite_code() {
            return member_invite_code;
        }

        public void setMember_invite_code(String member_invite_code) {
            this.member_invite_code = member_invite_code;
        }

        public String getQr_image() {
            return qr_image;
        }

        public void setQr_image(String qr_image) {
            this.qr_image = qr_image;
        }

        public String getFriend_count() {
            return friend_count;
        }

        public void setFriend_count(String friend_count) {
            this.friend_count = friend_count;
        }

        /**
         * Because this class is static and nested, rows can be created without a DataBean
         * instance. sum_balance is held as text, not as a number.
         */
        public static class FriendListBean {
            private String member_nickname;
            private String member_create_at;
            private String sum_balance;

            public String getMember_nickname() {
                return member_nickname;
            }

            public void setMember_nickname(String member_nickname) {
                this.member_nickname = member_nickname;
            }

            public String getMember_create_at() {
                return member_create_at;
            }

            public void setMember_create_at(String member_create_at) {
                this.member_create_at = member_create_at;
            }

            public String getSum_balance() {
                return sum_balance;
            }

            public void setSum_balance(String sum_balance) {
                this.sum_balance = sum_balance;
            }
        }
    }
}
