/*
 * Immutable card description fixed by its constructor: an int image, a text, a ruler string, an
 * int type and an int background, each readable through a getter, with no setters.
 */
package com.java.onebuy.Http.Data.Request.PalaceNomination;

public class CardItem {
    private int img;
    private String text;
    private String ruler;
    private int type;
    private int bg;

    /**
     * Arguments are positional, so the three ints img, type and bg must be passed in this order.
     */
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

    public String getText() {
        return text;
    }

    public String getRuler() {
        return ruler;
    }

    public int getType() {
        return type;
    }

    public int getBg() {
        return bg;
    }
}
