/*
 * Holds a type and a message string, both null until set, with no other state or checks.
 */
package com.java.onebuy.Websocket.V4Model.Common;

public class ErrorModel {
    private String type;
    private String message;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
