/*
 * Public static final String constants that label message or state kinds; each value is distinct,
 * so equals tells them apart.
 */
package com.java.onebuy.Websocket.Common;

public class WSCode {
    public final static String AA = "ADVENTURE ANSWER";
    public final static String NA = "NAME ANSWER";
    public final static String CA = "COMMON ANSWER";
    public final static String CS = "COMMON SHARE";
    public final static String CR = "COMMON RESULT";
    public final static String CW = "COMMON WAITING";
    public final static String PA = "PA WAITING";
    public final static String LA = "LIMIT ANSWER";
    public final static String DEFAULT = "DEFAULT";
    public final static String ERROR = "NET OR OTHER ERRORS";

    /**
     * Matching must use the exact text: NO_TIME_OUT's value keeps its underscores, while
     * TIME_OUT's value has a space.
     */
    public final static String NO_TIME_OUT = "NO_TIME_OUT";
    public final static String TIME_OUT = "TIME OUT";

    public final static String WF = "COMMON NO WAIT FRIEND";
}
