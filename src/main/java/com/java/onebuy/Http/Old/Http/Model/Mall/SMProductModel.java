/*
 * Holds a message, a return code and a list of ResultBean entries, each a flat set of ten string
 * fields with plain accessors. Every value is kept as a String, so any parsing or numeric
 * comparison is the caller's job, and anything never set reads as null. The list is stored and
 * returned by reference, with no copy.
 */
package com.java.onebuy.Http.Old.Http.Model.Mall;

import java.util.List;

public class SMProductModel {
    private String message;
    private List<ResultBean> result;
    private String return_code;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public String getReturn_code() {
        return return_code;
    }

    public void setReturn_code(String return_code) {
        this.return_code = return_code;
    }

    /**
     * Has the same fields as SearchProductModel.ResultBean plus isStore. The two are separate
     * types, so an instance of one cannot be passed where the other is expected without copying
     * fields across.
     */
    public static class ResultBean {
        private String canyurenshu;
        private String id;
        private String isStore;
        private String q_end_time;
        private String qishu;
        private String shenyurenshu;
        private String thumb;
        private String title;
        private String yunjiage;
        private String zongrenshu;

        public String getCanyurenshu() {
            return canyurenshu;
        }

        public void setCanyurenshu(String canyurenshu) {
            this.canyurenshu = canyurenshu;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * isStore is a String rather than a boolean, so a caller decides which string values it
         * treats as set; a null means the value was never assigned.
         */
        public String getIsStore() {
            return isStore;
        }

        public void setIsStore(String isStore) {
            this.isStore = isStore;
        }

        public String getQ_end_time() {
            return q_end_time;
        }

        public void setQ_end_time(String q_end_time) {
            this.q_end_time = q_end_time;
        }

        public String getQishu() {
            return qishu;
        }

        public void setQishu(String qishu) {
            this.qishu = qishu;
        }

        public String getShenyurenshu() {
            return shenyurenshu;
        }

        public void setShenyurenshu(String shenyurenshu) {
            this.shenyurenshu = shenyurenshu;
        }

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getYunjiage() {
            return yunjiage;
        }

        public void setYunjiage(String yunjiage) {
            this.yunjiage = yunjiage;
        }

        public String getZongrenshu() {
            return zongrenshu;
        }

        public void setZongrenshu(String zongrenshu) {
            this.zongrenshu = zongrenshu;
        }
    }
}
