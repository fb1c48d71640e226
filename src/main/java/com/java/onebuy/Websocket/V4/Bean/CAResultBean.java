/*
 * Wraps a single String that is set through the chained IPGGameResult setter and read by
 * getResult; it reads null until set.
 */
package com.java.onebuy.Websocket.V4.Bean;

import com.java.onebuy.Websocket.V4.Interface.IPGGameResult;

public class CAResultBean implements IPGGameResult {

    private String result;

    @Override
    public IPGGameResult setResult(String result) {
        this.result = result;
        return this;
    }

    public String getResult() {
        return result;
    }
}
