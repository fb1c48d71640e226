/*
 * Holds one list of strings and prints it through toString, where a null list shows as "null" and
 * an empty one as "[]".
 */
package com.java.onebuy.Http.Bean;

import java.util.List;

public class DiggBean {

    private List<String> digg_member;

    public List<String> getDigg_member() {
        return digg_member;
    }

    public void setDigg_member(List<String> digg_member) {
        this.digg_member = digg_member;
    }

    @Override
    public String toString() {
        return "DiggBean{" +
                "digg_member=" + digg_member +
                '}';
    }
}
