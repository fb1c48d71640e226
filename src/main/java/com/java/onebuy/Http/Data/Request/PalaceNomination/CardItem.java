package com.java.onebuy.Http.Data.Request.PalaceNomination;

public class CardItem {
    private int img;
    private String text;
    private String ruler;
    private int type;
    private int bg;

    public CardItem(int img, String text, String ruler, int type, int bg) {
        this.img = img;
        this.text = text;
        this.ruler = ruler;
        this.type = type;
        this.bg = bg;
    }

    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getRuler() {
        return ruler;
    }

    public void setRuler(String ruler) {
        this.ruler = ruler;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getBg() {
        return bg;
    }

    public void setBg(int bg) {
        this.bg = bg;
    }
}
