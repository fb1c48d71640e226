/*
 * Declares one chainable setter taking the whole result map as a string.
 */
package com.java.onebuy.Websocket.V4.Interface;

public interface IPGGameResult {

    /**
     * result	{"44":1,"45":1,"46":1,"47":1,"48":1} key：场上用户，value:结果   0:淘汰 ，1晋级
     */

    IPGGameResult setResult(String result);
}
