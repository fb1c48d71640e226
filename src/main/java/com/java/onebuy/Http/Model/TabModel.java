/*
 * Mutable holder for one tab's label text, a count kept as a String rather than a number, and a
 * boolean tab flag that starts false.
 */
package com.java.onebuy.Http.Model;

public class TabModel {
    private String txt;
    private String count;
    private boolean tab;

    public String getTxt() {
        return txt;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public boolean isTab() {
        return tab;
    }

    public void setTab(boolean tab) {
        this.tab = tab;
    }
}
