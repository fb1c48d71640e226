/*
 * Holds only an integer code, which reads as 0 until set.
 */
package com.java.onebuy.Http.Data.Response.Game;

public class GameCreateModel {
    private int code;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
