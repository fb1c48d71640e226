/*
 * Holds four String values set through chained IPGGameResultA setters and read through matching
 * getters; unset values read back as null.
 */
package com.java.onebuy.Websocket.V4.Bean;

import com.java.onebuy.Websocket.V4.Interface.IPGGameResultA;

public class AAResultBean implements IPGGameResultA {

    /**
     * The field and its accessors are spelled socre; code that matches on names must use that
     * spelling.
     */
    private String socre;
    private String revive;
    private String apply;
    private String combat;

    /**
     * Every setter names its parameter result, whatever field it fills, and returns this typed as
     * IPGGameResultA.
     */
    @Override
    public IPGGameResultA setSocre(String result) {
        this.socre = result;
        return this;
    }

    @Override
    public IPGGameResultA setRevive(String result) {
        this.revive = result;
        return this;
    }

    @Override
    public IPGGameResultA setApply(String result) {
        this.apply = result;
        return this;
    }

    @Override
    public IPGGameResultA setCombat(String result) {
        this.combat = result;
        return this;
    }


    public String getSocre() {
        return socre;
    }

    public String getRevive() {
        return revive;
    }

    public String getApply() {
        return apply;
    }

    public String getCombat() {
        return combat;
    }
}
