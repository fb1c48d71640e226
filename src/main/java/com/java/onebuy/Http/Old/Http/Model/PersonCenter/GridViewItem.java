package com.java.onebuy.Http.Old.Http.Model.PersonCenter;

public class GridViewItem {
    private TextBean text;

    public TextBean getText() {
        return text;
    }

    public void setText(TextBean text) {
        this.text = text;
    }

    public static class TextBean {
    }
}
