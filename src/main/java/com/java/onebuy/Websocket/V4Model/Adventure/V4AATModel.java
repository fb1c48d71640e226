/*
 * Holds type plus three ints, num, tid and timerid, each reading 0 until set. Here tid is an int,
 * whereas V4AAQModel keeps tid as a string.
 */
package com.java.onebuy.Websocket.V4Model.Adventure;

public class V4AATModel {
    private String type;
    private int num;
    private int tid;
    private int timerid;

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

    public int getTid() {
        return tid;
    }

    public void setTid(int tid) {
        this.tid = tid;
    }

    public int getTimerid() {
        return timerid;
    }

    public void setTimerid(int timerid) {
        this.timerid = timerid;
    }
}
