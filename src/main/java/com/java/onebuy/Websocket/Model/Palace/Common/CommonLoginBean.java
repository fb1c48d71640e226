/*
 * Mutable holder for login-style String fields, filled by setters or by one of three constructors
 * that each fill a different subset and leave the rest null.
 */
package com.java.onebuy.Websocket.Model.Palace.Common;

public class CommonLoginBean {

    private String type;
    private String uid;
    private String type_id;
    private String member_token;
    private String status;

    public String getMember_token() {
        return member_token;
    }

    public void setMember_token(String member_token) {
        this.member_token = member_token;
    }
    /**
     * cg_id and guan_id are declared after some accessors but behave like the other fields; no
     * constructor sets them, so they stay null until their setters run.
     */
    private String cg_id;

    public String getCg_id() {
        return cg_id;
    }

    public void setCg_id(String cg_id) {
        this.cg_id = cg_id;
    }

    public String getGuan_id() {
        return guan_id;
    }

    public void setGuan_id(String guan_id) {
        this.guan_id = guan_id;
    }

    private String guan_id;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getType_id() {
        return type_id;
    }

    public void setType_id(String type_id) {
        this.type_id = type_id;
    }

    public CommonLoginBean() {
    }

    /**
     * Sets type, uid and type_id only; member_token, status, cg_id and guan_id remain null.
     */
    public CommonLoginBean(String type, String uid, String type_id) {
        this.type = type;
        this.uid = uid;
        this.type_id = type_id;
    }

    /**
     * Takes member_token in the second position, where the three-argument form takes uid; uid
     * stays null here.
     */
    public CommonLoginBean(String type, String member_token, String type_id, String status) {
        this.type = type;
        this.type_id = type_id;
        this.member_token = member_token;
        this.status = status;
    }

    /**
     * Prints only type, uid and type_id, so member_token, status, cg_id and guan_id never appear
     * in this text.
     */
    @Override
    public String toString() {
        return "CommonLoginBean{" +
                "type='" + type + '\'' +
                ", uid='" + uid + '\'' +
                ", type_id='" + type_id + '\'' +
                '}';
    }
}
