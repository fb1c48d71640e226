/*
 * Holds a type string and an int num; num reads as 0 until setNum is called.
 */
package com.java.onebuy.Websocket.V4Model.Limit;

public class V4LATModel {
    private String type;
    private int num;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
