/*
 * Bundles one message payload of timer, player info, question and result parts. Every setter
 * stores its argument and returns this, so calls chain, e.g. new V4AAData().setTime(t).setInfo(i);
 * parts never set stay null.
 */
package com.java.onebuy.Websocket.V4Bean.Adventure;

import com.java.onebuy.Websocket.V4.Bean.AAQBean;
import com.java.onebuy.Websocket.V4.Interface.IPGGameResultA;
import com.java.onebuy.Websocket.V4.Interface.IPGInfo;
import com.java.onebuy.Websocket.V4.Interface.IPGTime;
import com.java.onebuy.Websocket.V4Bean.Original.IV4BaseBean;

public class V4AAData implements IV4BaseBean {
    IPGTime time;
    IPGInfo info;
    /**
     * The only part typed as a concrete class rather than an interface.
     */
    AAQBean question;
    IPGGameResultA result;

    public IPGTime getTime() {
        return time;
    }

    public V4AAData setTime(IPGTime time) {
        this.time = time;
        return this;
    }


    public IPGInfo getInfo() {
        return info;
    }

    public V4AAData setInfo(IPGInfo info) {
        this.info = info;
        return this;
    }

    public AAQBean getQuestion() {
        return question;
    }

    public V4AAData setQuestion(AAQBean question) {
        this.question = question;
        return this;
    }

    public IPGGameResultA getResult() {
        return result;
    }

    public V4AAData setResult(IPGGameResultA result) {
        this.result = result;
        return this;
    }
}
