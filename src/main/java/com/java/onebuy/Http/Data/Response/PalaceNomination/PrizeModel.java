/*
 * Holds an int code, a message and a data value that is a single string rather than a nested
 * object, so any structure inside it must be parsed by the caller.
 */
package com.java.onebuy.Http.Data.Response.PalaceNomination;

public class PrizeModel {
    private int code;
    private String message;
    private String data;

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

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
