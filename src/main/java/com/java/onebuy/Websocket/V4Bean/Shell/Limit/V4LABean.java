/*
 * Wraps a single V4PGBean in a field with a plain getter and setter; it is null until set.
 */
package com.java.onebuy.Websocket.V4Bean.Shell.Limit;

import com.java.onebuy.Websocket.V4Bean.V4PGBean;

public class V4LABean {
    V4PGBean bean;

    public V4PGBean getBean() {
        return bean;
    }

    public void setBean(V4PGBean bean) {
        this.bean = bean;
    }
}
