/*
 * Holds a message, a return code and a ResultBean with a single key string. Nothing is checked,
 * and result stays null until set, so reading the key through getResult() needs a null check.
 */
package com.java.onebuy.Http.Old.Http.Model.Task;

public class TaskFocusGetModel {
    private String message;
    private ResultBean result;
    private String return_code;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public String getReturn_code() {
        return return_code;
    }

    public void setReturn_code(String return_code) {
        this.return_code = return_code;
    }

    public static class ResultBean {
        /**
         * key is stored exactly as given, with no format check.
         */
        private String key;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }
    }
}
