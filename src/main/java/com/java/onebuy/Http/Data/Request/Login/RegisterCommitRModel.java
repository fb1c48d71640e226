/*
 * Gathers the cell number, password and invite code for one registration request, and each setter
 * returns this, so the three can be set in any order in a single chain.
 */
package com.java.onebuy.Http.Data.Request.Login;

public class RegisterCommitRModel {

    private String member_cell;
    private String member_password;
    /**
     * The invite code starts null and stays null if never set, in which case toString prints
     * member_invite_code=null.
     */
    private String member_invite_code;

    public String getMember_cell() {
        return member_cell;
    }

    public RegisterCommitRModel setMember_cell(String member_cell) {
        this.member_cell = member_cell;
        return this;
    }

    public String getMember_password() {
        return member_password;
    }

    public RegisterCommitRModel setMember_password(String member_password) {
        this.member_password = member_password;
        return this;
    }

    public String getMember_invite_code() {
        return member_invite_code;
    }

    public RegisterCommitRModel setMember_invite_code(String member_invite_code) {
        this.member_invite_code = member_invite_code;
        return this;
    }

    /**
     * Only member_password is wrapped in quotes here, while the other two values print bare.
     */
    @Override
    public String toString() {
        return "RegisterCommitRModel{" +
                "member_cell=" + member_cell +
                ", member_password='" + member_password + '\'' +
                ", member_invite_code=" + member_invite_code +
                '}';
    }
}
