/*
 * Wraps one text string, which is null until setText is called.
 */
package com.java.onebuy.Http.Old.Http.Model.PersonCenter;

public class GridViewItem {
    private String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
