/*
 * Mutable response holder with a single int return_code and its getter and setter.
 */
package com.java.onebuy.Http.Data.Response;

public class CommonModel {

    private int return_code;

    public int getReturn_code() {
        return return_code;
    }

    public void setReturn_code(int return_code) {
        this.return_code = return_code;
    }
}
