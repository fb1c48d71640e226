/*
 * Declares chainable setters for the m_score and o_score values, both taken as strings.
 */
package com.java.onebuy.Websocket.V4.Interface;

public interface IPGScore {

    /***
     *   {"m_score":1, "o_score":1}
     *
     */

    IPGScore setmScore(String m_score);

    IPGScore setoScore(String o_score);
}
