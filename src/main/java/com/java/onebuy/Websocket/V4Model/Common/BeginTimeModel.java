/*
 * Holds a single begin_time string exactly as it was set; callers must turn it into a time
 * themselves.
 */
package com.java.onebuy.Websocket.V4Model.Common;

public class BeginTimeModel {
    private String begin_time;

    public String getBegin_time() {
        return begin_time;
    }

    public void setBegin_time(String begin_time) {
        this.begin_time = begin_time;
    }
}
