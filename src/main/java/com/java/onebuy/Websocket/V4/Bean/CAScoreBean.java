/*
 * Holds two String scores, one m-prefixed and one o-prefixed, set through chained IPGScore setters
 * and read through getters.
 */
package com.java.onebuy.Websocket.V4.Bean;

import com.java.onebuy.Websocket.V4.Interface.IPGScore;

public class CAScoreBean implements IPGScore {

    private String mScore;

    private String oScore;

    /**
     * The parameters are named my and out rather than after the fields, and each setter returns
     * this as IPGScore.
     */
    @Override
    public IPGScore setmScore(String my) {
        this.mScore = my;
        return this;
    }

    @Override
    public IPGScore setoScore(String out) {
        this.oScore = out;
        return this;
    }


    public String getmScore() {
        return mScore;
    }

    public String getoScore() {
        return oScore;
    }
}
