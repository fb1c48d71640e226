/*
 * Holds a response with an integer code, a message and one DataBean that pairs a member_balance
 * string with a list of BalanceListBean rows. Reading goes from code to getData, then to
 * getBalance_list and each row's four strings. No field is computed from another, so
 * member_balance is not summed from the rows here.
 */
package com.java.onebuy.Http.Data.Response.Person;

import java.util.List;

public class PBalanceModel {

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
         * Null until set, and returned as the same list reference. An empty list and null are
         * different states, and callers may need to treat them alike.
         */
        private List<BalanceListBean> balance_list;
        private String member_balance;

        public List<BalanceListBean> getBalance_list() {
            return balance_list;
        }

        public void setBalance_list(List<BalanceListBean> balance_list) {
            this.balance_list = balance_list;
        }

        public String getMember_balance() {
            return member_balance;
        }

        public void setMember_balance(String member_balance) {
            this.member_balance = member_balance;
        }

        public static class BalanceListBean {
            private String balance_title;
            private String balance_create_at;
            /**
             * balance_type and balance_amount are both strings. For an amount of "12.50" the
             * caller must parse the text itself, because nothing here applies a sign or unit.
             */
            private String balance_type;
            private String balance_amount;

            public String getBalance_title() {
                return balance_title;
            }

            public void setBalance_title(String balance_title) {
                this.balance_title = balance_title;
            }

            public String getBalance_create_at() {
                return balance_create_at;
            }

            public void setBalance_create_at(String balance_create_at) {
                this.balance_create_at = balance_create_at;
            }

            public String getBalance_type() {
                return balance_type;
            }

            public void setBalance_type(String balance_type) {
                this.balance_type = balance_type;
            }

            public String getBalance_amount() {
                return balance_amount;
            }

            public void setBalance_amount(String balance_amount) {
                this.balance_amount = balance_amount;
            }
        }
    }
}
