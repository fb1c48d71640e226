/*
 * Mutable holder for two string values, i and type, each with its own getter and setter.
 */
package com.java.onebuy.Http.Bean;

public class SignBean {
    private String i;
    private String type;

    public String getI() {
        return i;
    }

    public void setI(String i) {
        this.i = i;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
