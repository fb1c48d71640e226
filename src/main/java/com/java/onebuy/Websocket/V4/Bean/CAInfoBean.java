/*
 * Same eight-String layout as AAInfoBean, in a separate class implementing IPGInfo: setters fill
 * the m- and o-prefixed values in a chain, and getters read them back.
 */
package com.java.onebuy.Websocket.V4.Bean;

import com.java.onebuy.Websocket.V4.Interface.IPGInfo;

public class CAInfoBean implements IPGInfo {

    /**
     * Fields start null; nothing checks that both sides, or all four values of a side, are set
     * before the getters are read.
     */
    private String oUid;
    private String oUsername;
    private String oHeader;
    private String oPower;
    private String mUid;
    private String mUsername;
    private String mHeader;
    private String mPower;

    /**
     * Returns this as IPGInfo; after the first call in a chain only IPGInfo's members are visible,
     * so the getters need a CAInfoBean-typed reference.
     */
    @Override
    public IPGInfo setMUid(String mUid) {
        this.mUid = mUid;
        return this;
    }

    @Override
    public IPGInfo setMUserName(String name) {
        this.mUsername = name;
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
    public IPGInfo setOUserName(String name) {
        this.oUsername = name;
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


    /**
     * Getters spell the prefix in lowercase (getmUid) while setters use uppercase (setMUid);
     * lookups by name must use each exact spelling.
     */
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
