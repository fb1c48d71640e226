/*
 * Holds just a type and a uid string, stored and returned unchanged by its accessors, both null
 * until set.
 */
package com.java.onebuy.Websocket.V4Model.Common;

public class V4CARModel {
    private String type;
    private String uid;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
