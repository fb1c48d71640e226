/*
 * Holds one score string set by setmScore and returned by getmScore; setters return this as
 * IPGScore for chaining.
 */
package com.java.onebuy.Websocket.V4.Bean;

import com.java.onebuy.Websocket.V4.Interface.IPGScore;

public class NAScoreBean implements IPGScore {

    private String mScore;

    @Override
    public IPGScore setmScore(String mScore) {
        this.mScore = mScore;
        return this;
    }

    public String getmScore() {
        return mScore;
    }

    @Override
    public IPGScore setoScore(String oScore) {
        return this;
    }
}
