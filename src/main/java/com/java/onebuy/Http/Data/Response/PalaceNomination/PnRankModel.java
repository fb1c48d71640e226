/*
 * Holds an int code, a message and one DataBean that groups two lists: InfoBean entries pairing a
 * power name with its info text, and RuleBean entries each wrapping one message string. Nothing
 * here links the two lists, so their lengths and orders are independent, and either can be null if
 * never set.
 */
package com.java.onebuy.Http.Data.Response.PalaceNomination;

import java.util.List;

public class PnRankModel {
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
        private List<InfoBean> info;
        private List<RuleBean> rule;

        /**
         * Returns the stored list itself, so edits made through it change this object.
         */
        public List<InfoBean> getInfo() {
            return info;
        }

        public void setInfo(List<InfoBean> info) {
            this.info = info;
        }

        public List<RuleBean> getRule() {
            return rule;
        }

        public void setRule(List<RuleBean> rule) {
            this.rule = rule;
        }

        public static class InfoBean {
            private String power_info;
            private String power_name;

            public String getPower_info() {
                return power_info;
            }

            public void setPower_info(String power_info) {
                this.power_info = power_info;
            }

            public String getPower_name() {
                return power_name;
            }

            public void setPower_name(String power_name) {
                this.power_name = power_name;
            }
        }

        public static class RuleBean {
            /**
             * This message belongs to the rule entry and is separate from the outer response
             * message, though both are read with a method named getMessage.
             */
            private String message;

            public String getMessage() {
                return message;
            }

            public void setMessage(String message) {
                this.message = message;
            }
        }
    }
}
