/*
 * Holds a response with an integer code and a nested DataBean that carries one captcha string.
 * Unlike CaptchaModel, it has no message field.
 */
package com.java.onebuy.Http.Data.Response.Login;

public class IsCaptchModel {
    private int code;
    /**
     * Stays null until setData is called, so read it with a null check.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String captcha;

        public String getCaptcha() {
            return captcha;
        }

        public void setCaptcha(String captcha) {
            this.captcha = captcha;
        }
    }
}
