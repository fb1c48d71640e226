/*
 * Holds one message string; setMsg stores it as given and returns this instance as IPGMessageInfo
 * so calls can be chained.
 */
package com.java.onebuy.Websocket.V4.Bean;

import com.java.onebuy.Websocket.V4.Interface.IPGMessageInfo;

public class LAFBean implements IPGMessageInfo {

    private String msg;

    @Override
    public IPGMessageInfo setMsg(String msg) {
        this.msg = msg;

        return this;
    }

    public String getMsg() {
        return msg;
    }
}
