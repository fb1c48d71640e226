/*
 * Wraps any IV4BaseBean payload under the type string passed to the parent.
 */
package com.java.onebuy.Websocket.V4Bean;

import com.java.onebuy.Websocket.V4Bean.Original.IV4BaseBean;
import com.java.onebuy.Websocket.V4Bean.Original.V4BaseBean;

public class V4PGBean extends V4BaseBean {
    IV4BaseBean bean;

    public V4PGBean(String type) {
        super(type);
    }

    /**
     * Returns void, unlike the payload setters, so it cannot be chained.
     */
    public void setBean(IV4BaseBean bean) {
        this.bean = bean;
    }

    public IV4BaseBean getBean() {
        return bean;
    }
}
