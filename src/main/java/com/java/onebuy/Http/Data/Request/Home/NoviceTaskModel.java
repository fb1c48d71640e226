/*
 * Mutable holder for one novice-task entry: two int fields and six string fields, each read and
 * written through its own getter and setter. It also nests DataBean, a separate holder with two
 * strings, once and ongoing, which no field of the outer class refers to.
 */
package com.java.onebuy.Http.Data.Request.Home;

public class NoviceTaskModel {
    /**
     * icon and title are ints while every other field is a String; nothing here converts between
     * them.
     */
    private int icon;
    private int title;
    private String txt;
    private String mum;
    private String total;
    private String status;
    private String reward;
    private String type;

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public int getTitle() {
        return title;
    }

    public void setTitle(int title) {
        this.title = title;
    }

    public String getTxt() {
        return txt;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }

    public String getMum() {
        return mum;
    }

    public void setMum(String mum) {
        this.mum = mum;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getReward() {
        return reward;
    }

    public void setReward(String reward) {
        this.reward = reward;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Static nested, so it can be created without an outer instance.
     */
    public static class DataBean {
        private String once;
        private String ongoing;

        public String getOnce() {
            return once;
        }

        public void setOnce(String once) {
            this.once = once;
        }

        public String getOngoing() {
            return ongoing;
        }

        public void setOngoing(String ongoing) {
            this.ongoing = ongoing;
        }
    }
}
