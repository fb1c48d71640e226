/*
 * Holds a type and a status string plus an int count; count reads 0 until set, and status is free
 * text with no checked set of values.
 */
package com.java.onebuy.Websocket.V4Model.Name;

public class V4NAFHModel {
    private String type;
    private String status;
    private int count;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
