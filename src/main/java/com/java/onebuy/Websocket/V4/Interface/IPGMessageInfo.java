/*
 * Declares one chainable setter for a single message string.
 */
package com.java.onebuy.Websocket.V4.Interface;

public interface IPGMessageInfo {
    /**
     * {"msg":"淘汰赛"}
     */
    IPGMessageInfo setMsg(String msg);

}
