/*
 * Immutable request holder carrying a single uid set at construction.
 */
package com.java.onebuy.Http.Data.Request.Home;

public class UserRModel {
    private String uid;

    public UserRModel(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }
}
