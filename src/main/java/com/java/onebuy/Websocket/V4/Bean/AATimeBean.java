/*
 * Holds three int values set through chained IPGTime setters that return this, and read back
 * through plain getters.
 */
package com.java.onebuy.Websocket.V4.Bean;

import com.java.onebuy.Websocket.V4.Interface.IPGTime;

public class AATimeBean implements IPGTime {

    /**
     * All three are int and read as 0 until set, so a zero cannot be told apart from a missing
     * value.
     */
    private int num;
    private int timerid;
    private int tid;

    @Override
    public IPGTime setNum(int num) {
        this.num = num;
        return this;
    }

    @Override
    public IPGTime setTimerid(int timerid) {
        this.timerid = timerid;
        return this;
    }

    @Override
    public IPGTime setTid(int tid) {
        this.tid = tid;
        return this;
    }

    public int getNum() {
        return num;
    }

    public int getTimerid() {
        return timerid;
    }

    public int getTid() {
        return tid;
    }
}
