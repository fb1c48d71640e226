/*
 * Holds one int count, 0 until setCount runs; setCount returns this as IPGFuHuo so calls chain.
 */
package com.java.onebuy.Websocket.V4.Bean;

import com.java.onebuy.Websocket.V4.Interface.IPGFuHuo;

public class NAFHBean implements IPGFuHuo {

    private int count;

    @Override
    public IPGFuHuo setCount(int count) {
        this.count = count;
        return this;
    }

    public int getCount() {
        return count;
    }
}
