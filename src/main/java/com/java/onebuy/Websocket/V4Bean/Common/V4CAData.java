/*
 * Holds one payload of player info, a question, scores and a game result, each set independently.
 * Setters return this so they chain, and parts never set stay null.
 */
package com.java.onebuy.Websocket.V4Bean.Common;

import com.java.onebuy.Websocket.V4.Interface.IPGGameResult;
import com.java.onebuy.Websocket.V4.Interface.IPGInfo;
import com.java.onebuy.Websocket.V4.Interface.IPGQuestion;
import com.java.onebuy.Websocket.V4.Interface.IPGScore;
import com.java.onebuy.Websocket.V4Bean.Original.IV4BaseBean;

/**
 * 在线答题
 */

public class V4CAData implements IV4BaseBean {

    private IPGGameResult result;
    private IPGInfo info;
    /**
     * Package-private unlike its siblings, so classes in this package can read or replace it
     * without the accessors.
     */
    IPGQuestion ipgQuestion;
    private IPGScore s;

    public V4CAData setInfo(IPGInfo info) {
        this.info = info;
        return this;
    }

    public V4CAData setIpgQuestion(IPGQuestion ipgQuestion) {
        this.ipgQuestion = ipgQuestion;
        return this;
    }

    public V4CAData setS(IPGScore s) {
        this.s = s;
        return this;
    }


    public V4CAData setResult(IPGGameResult result) {
        this.result = result;
        return this;
    }

    public IPGInfo getInfo() {
        return info;
    }

    public IPGScore getS() {
        return s;
    }

    public IPGGameResult getResult() {
        return result;
    }

    public IPGQuestion getIpgQuestion() {
        return ipgQuestion;
    }

    @Override
    public String toString() {
        return "V4CAData{" +
                "info=" + info +
                ", s=" + s +
                ", result=" + result +
                ", ipgQuestion=" + ipgQuestion +
                '}';
    }
}
