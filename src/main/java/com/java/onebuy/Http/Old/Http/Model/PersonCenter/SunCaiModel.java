/*
 * Carries a single return_code string, which stays null until set.
 */
package com.java.onebuy.Http.Old.Http.Model.PersonCenter;

public class SunCaiModel {
    private String return_code;

    public String getReturn_code() {
        return return_code;
    }

    public void setReturn_code(String return_code) {
        this.return_code = return_code;
    }
}
