/*
 * Carries just a message and a return_code string with getters and setters, and no result payload;
 * both are null until set.
 */
package com.java.onebuy.Http.Old.Http.Model.Game;

public class QuestionModel {
    private String message;
    private String return_code;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getReturn_code() {
        return return_code;
    }

    public void setReturn_code(String return_code) {
        this.return_code = return_code;
    }
}
