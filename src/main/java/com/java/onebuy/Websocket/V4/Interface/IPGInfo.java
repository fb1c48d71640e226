/*
 * Declares chainable string setters for two parallel groups of header, uid, power and user name,
 * one group prefixed M and one O; uid and power, though numeric in the sample, are also taken as
 * strings.
 */
package com.java.onebuy.Websocket.V4.Interface;

public interface IPGInfo {
    /**
     * {"m_header":"","m_power":10000,"m_uid":18,"m_user_name":""}
     * <p>
     * "MHeader": "",
     * "MUid": 18,
     * "MPower": 10000,
     * "OHeader": "",
     * "OUid": 22,
     * "OPower": 10000,
     * "OUserName": "",
     * "MUserName": ""
     */
    IPGInfo setMHeader(String mHeader);

    IPGInfo setMUid(String mUid);

    IPGInfo setMPower(String mPower);

    IPGInfo setOHeader(String oHeader);

    IPGInfo setOUid(String oUid);

    IPGInfo setOPower(String oPower);

    IPGInfo setOUserName(String oUserName);

    IPGInfo setMUserName(String mUserName);

}
