/*
 * Keeps eight strings in two groups of four, uid, username, header and power, one group with an m
 * prefix and one with an o prefix. Setters write one field each and return this instance as
 * IPGInfo, so they can be chained in any order. The getm and geto accessors on NAInfoBean return
 * the stored values unchanged.
 */
package com.java.onebuy.Websocket.V4.Bean;

import com.java.onebuy.Websocket.V4.Interface.IPGInfo;

public class NAInfoBean implements IPGInfo {

    /**
     * Nothing validates or trims the values; a field never set reads as null, and calling a setter
     * twice keeps only the last value.
     */
    private String mUid;
    private String mUsername;
    private String mHeader;
    private String mPower;
    private String oUid;
    private String oUsername;
    private String oHeader;
    private String oPower;

    @Override
    public IPGInfo setMUid(String mUid) {
        this.mUid = mUid;
        return this;
    }

    @Override
    public IPGInfo setMUserName(String mUsername) {
        this.mUsername = mUsername;
        return this;
    }

    @Override
    public IPGInfo setMHeader(String mHeader) {
        this.mHeader = mHeader;
        return this;
    }

    @Override
    public IPGInfo setMPower(String mPower) {
        this.mPower = mPower;
        return this;
    }

    @Override
    public IPGInfo setOUid(String oUid) {
        this.oUid = oUid;
        return this;
    }

    @Override
    public IPGInfo setOUserName(String oUsername) {
        this.oUsername = oUsername;
        return this;
    }

    @Override
    public IPGInfo setOHeader(String oHeader) {
        this.oHeader = oHeader;
        return this;
    }

    @Override
    public IPGInfo setOPower(String oPower) {
        this.oPower = oPower;
        return this;
    }

    public String getmUid() {
        return mUid;
    }

    public String getmUsername() {
        return mUsername;
    }

    public String getmHeader() {
        return mHeader;
    }

    public String getmPower() {
        return mPower;
    }

    public String getoUid() {
        return oUid;
    }

    public String getoUsername() {
        return oUsername;
    }

    public String getoHeader() {
        return oHeader;
    }

    public String getoPower() {
        return oPower;
    }
}
