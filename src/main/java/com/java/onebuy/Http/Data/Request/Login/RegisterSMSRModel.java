/*
 * Wraps a single cell number behind a setter that returns this; toString prints it unquoted, so an
 * unset value appears as member_cell=null.
 */
package com.java.onebuy.Http.Data.Request.Login;

public class RegisterSMSRModel {

    private String member_cell;

    public String getMember_cell() {
        return member_cell;
    }

    public RegisterSMSRModel setMember_cell(String member_cell) {
        this.member_cell = member_cell;
        return this;
    }

    @Override
    public String toString() {
        return "RegisterSMSRModel{" +
                "member_cell=" + member_cell +
                '}';
    }
}
