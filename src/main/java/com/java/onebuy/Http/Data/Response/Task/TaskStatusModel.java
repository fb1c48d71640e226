/*
 * Carries a status response: code and message, then a DataBean, then inside it a ResultBean
 * holding one status string. The status sits at getData().getResult().getStatus(), and both
 * intermediate objects start null.
 */
package com.java.onebuy.Http.Data.Response.Task;

public class TaskStatusModel {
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
        private ResultBean result;

        public ResultBean getResult() {
            return result;
        }

        public void setResult(ResultBean result) {
            this.result = result;
        }

        public static class ResultBean {
            /**
             * Kept as text, and this class defines no values for it. This ResultBean is a separate
             * class from TaskShareModel's even though the names match.
             */
            private String status;

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }
        }
    }
}
