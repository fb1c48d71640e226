/*
 * Holds a single type string with a getter and setter, and no other state.
 */
package com.java.onebuy.Websocket.V4Model.Adventure;

public class CGBeginTimeModel {
    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
