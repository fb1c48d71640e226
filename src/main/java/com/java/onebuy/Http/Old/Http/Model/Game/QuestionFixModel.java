/*
 * Carries message and return_code alongside room_id and ss_id at the top level, rather than inside
 * a nested result object.
 */
package com.java.onebuy.Http.Old.Http.Model.Game;

public class QuestionFixModel {
    private String message;
    private String return_code;
    /**
     * Both identifiers are Strings, so callers compare them with equals rather than ==, and both
     * are null until set.
     */
    private String room_id;
    private String ss_id;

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

    public String getRoom_id() {
        return room_id;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    public String getSs_id() {
        return ss_id;
    }

    public void setSs_id(String ss_id) {
        this.ss_id = ss_id;
    }
}
