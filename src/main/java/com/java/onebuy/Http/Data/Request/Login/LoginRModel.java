/*
 * Holds the cell number and password for a login request, and both setters return this, so a
 * request can be built in one chain: new LoginRModel().setMember_cell(c).setMember_password(p).
 */
package com.java.onebuy.Http.Data.Request.Login;

public class LoginRModel {
    private String member_cell;
    private String member_password;

    public String getMember_cell() {
        return member_cell;
    }

    public LoginRModel setMember_cell(String member_cell) {
        this.member_cell = member_cell;
        return this;
    }

    public String getMember_password() {
        return member_password;
    }

    public LoginRModel setMember_password(String member_password) {
        this.member_password = member_password;
        return this;
    }

    /**
     * Quotes member_password but prints member_cell bare.
     */
    @Override
    public String toString() {
        return "LoginRModel{" +
                "member_cell=" + member_cell +
                ", member_password='" + member_password + '\'' +
                '}';
    }
}
