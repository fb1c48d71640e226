/*
 * Plain data holder with an int type and two strings, text and richText, each exposed through a
 * getter and a setter with no checks.
 */
package com.java.onebuy.Common.Model;

public class DanmakuEntity {
    private int type;
    private String text;
    private String richText;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getRichText() {
        return richText;
    }

    public void setRichText(String richText) {
        this.richText = richText;
    }
}
