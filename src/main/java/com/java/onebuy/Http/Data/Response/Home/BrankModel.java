/*
 * Holds a status code, a message and one data object that pairs a list of member entries with two
 * summary strings, a total balance and a balance rank. Each member entry carries balance,
 * nickname, rank and avatar as strings. Nesting runs BrankModel to DataBean to MemberListBean, and
 * each level is null until its setter is called.
 */
package com.java.onebuy.Http.Data.Response.Home;

import java.util.List;

public class BrankModel {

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
         * Kept as the very list passed to setMember_list, not a copy; callers iterating it should
         * handle null when no list was set.
         */
        private List<MemberListBean> member_list;
        /**
         * Amounts here are Strings, so callers must parse them: Double.parseDouble("12.50") gives
         * 12.5, while null throws NullPointerException and text like "abc" throws
         * NumberFormatException.
         */
        private String member_total_balance;
        private String member_balance_rank;

        public List<MemberListBean> getMember_list() {
            return member_list;
        }

        public void setMember_list(List<MemberListBean> member_list) {
            this.member_list = member_list;
        }

        public String getMember_total_balance() {
            return member_total_balance;
        }

        public void setMember_total_balance(String member_total_balance) {
            this.member_total_balance = member_total_balance;
        }

        public String getMember_balance_rank() {
            return member_balance_rank;
        }

        public void setMember_balance_rank(String member_balance_rank) {
            this.member_balance_rank = member_balance_rank;
        }

        public static class MemberListBean {
            /**
             * Same String form as the totals; a member_rank of "3" needs Integer.parseInt to
             * become 3 before any numeric sort.
             */
            private String member_balance;
            private String member_nickname;
            private String member_rank;
            private String member_avatar;

            public String getMember_balance() {
                return member_balance;
            }

            public void setMember_balance(String member_balance) {
                this.member_balance = member_balance;
            }

            public String getMember_nickname() {
                return member_nickname;
            }

            public void setMember_nickname(String member_nickname) {
                this.member_nickname = member_nickname;
            }

            public String getMember_rank() {
                return member_rank;
            }

            public void setMember_rank(String member_rank) {
                this.member_rank = member_rank;
            }

            public String getMember_avatar() {
                return member_avatar;
            }

            public void setMember_avatar(String member_avatar) {
                this.member_avatar = member_avatar;
            }
        }
    }
}
