/*
 * Pairs a location string with a boolean state, which is false until setState runs; unlike most of
 * the other models, it has no return_code or result.
 */
package com.java.onebuy.Http.Old.Http.Model.Home;

public class LocationModel {
    private String location;
    private boolean state;

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public boolean isState() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
    }
}
