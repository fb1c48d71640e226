/*
 * Holds one game item's fields as a mutable bean with no logic of its own: every field keeps its
 * Java default (null, 0 or false) until its setter runs, and each getter returns the stored value
 * unchanged, so callers must fill an item before reading it.
 */
package com.java.onebuy.Http.Model;

public class GameItemModel {
    private String type;

    private int no;

    private String name;

    private int img;

    /**
     * The field keeps the is-prefix while its accessors are isShow and setShow, so bean-based
     * tools see a property named show rather than isShow.
     */
    private boolean isShow;

    private boolean rankShow;

    private String gameUrl;

    private String pop;

    private boolean click;

    @Override
    public String toString() {
        // Only img, gameUrl, name, no and type are printed; pop, click, isShow and rankShow never
        // appear, so two items differing only in those fields log identically.
        return "GameItemModel{" +
                "img=" + img +
                ", gameUrl='" + gameUrl + '\'' +
                ", name='" + name + '\'' +
                ", no=" + no +
                ", type='" + type + '\'' +
                '}';
    }

    public boolean isRankShow() {
        return rankShow;
    }

    public void setRankShow(boolean rankShow) {
        this.rankShow = rankShow;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getNo() {
        return no;
    }

    public void setNo(int no) {
        this.no = no;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public String getGameUrl() {
        return gameUrl;
    }

    public void setGameUrl(String gameUrl) {
        this.gameUrl = gameUrl;
    }

    public String getPop() {
        return pop;
    }

    public boolean isClick() {
        return click;
    }

    public void setClick(boolean click) {
        this.click = click;
    }

    public void setPop(String pop) {
        this.pop = pop;
    }
}
