/*
 * Holds a single int num, 0 until setNum runs and read back by getNum; the setters return this
 * instance as IPGTime for chaining.
 */
package com.java.onebuy.Websocket.V4.Bean;

import com.java.onebuy.Websocket.V4.Interface.IPGTime;

public class NATimeBean implements IPGTime {

    private int num;

    @Override
    public IPGTime setNum(int num) {
        this.num = num;
        return this;
    }

    @Override
    public IPGTime setTid(int tid) {
        return this;
    }

    @Override
    public IPGTime setTimerid(int timerid) {
        return this;
    }

    public int getNum() {
        return num;
    }

}
