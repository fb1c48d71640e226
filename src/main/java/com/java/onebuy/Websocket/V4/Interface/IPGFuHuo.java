/*
 * Declares one chainable setter that takes an integer count.
 */
package com.java.onebuy.Websocket.V4.Interface;

public interface IPGFuHuo {

    /**
     * {"count":23}
     *
     * @param count
     */
    IPGFuHuo setCount(int count);

}
