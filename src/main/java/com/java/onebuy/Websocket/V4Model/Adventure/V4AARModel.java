/*
 * Holds five string values (type, socre, revive, apply and combat) with plain accessors that do no
 * checks or conversion, so numbers and flags stay as text for callers to parse.
 */
package com.java.onebuy.Websocket.V4Model.Adventure;

public class V4AARModel {
    private String type;
    private String socre;
    private String revive;
    private String apply;

    private String combat;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSocre() {
        return socre;
    }

    public void setSocre(String socre) {
        this.socre = socre;
    }

    public String getRevive() {
        return revive;
    }

    public void setRevive(String revive) {
        this.revive = revive;
    }

    public String getApply() {
        return apply;
    }

    public void setApply(String apply) {
        this.apply = apply;
    }

    public String getCombat() {
        return combat;
    }

    public void setCombat(String combat) {
        this.combat = combat;
    }

    /**
     * The printed label is AdventureResultModel rather than the class name, so a log search for
     * V4AARModel will not match it; a null field prints as null inside the quotes.
     */
    @Override
    public String toString() {
        return "AdventureResultModel{" +
                "type='" + type + '\'' +
                ", socre='" + socre + '\'' +
                ", revive='" + revive + '\'' +
                ", apply='" + apply + '\'' +
                ", combat='" + combat + '\'' +
                '}';
    }
}
