/*
 * Gathers up to six optional parts of one payload: info, score, question, timer, message and the
 * start-time block held in what. Each setter stores its argument and returns this, so a sender
 * sets only the parts a given message needs, e.g. new V4LAData().setMsg(m).setTime(t), leaving the
 * rest null. Fields have package access, so same-package code can bypass the accessors.
 */
package com.java.onebuy.Websocket.V4Bean.Limit;

import com.java.onebuy.Websocket.V4.Interface.IPGInfo;
import com.java.onebuy.Websocket.V4.Interface.IPGLAStartTime;
import com.java.onebuy.Websocket.V4.Interface.IPGMessageInfo;
import com.java.onebuy.Websocket.V4.Interface.IPGQuestion;
import com.java.onebuy.Websocket.V4.Interface.IPGScore;
import com.java.onebuy.Websocket.V4.Interface.IPGTime;
import com.java.onebuy.Websocket.V4Bean.Original.IV4BaseBean;

/**
 * 极限问答 bean类
 */
public class V4LAData implements IV4BaseBean {

    IPGInfo info;
    IPGScore score;
    IPGQuestion question;
    IPGTime time;
    IPGMessageInfo msg;
    /**
     * Typed IPGLAStartTime, and its getter and setter use the name what.
     */
    IPGLAStartTime what;


    public IPGQuestion getQuestion() {
        return question;
    }

    public V4LAData setQuestion(IPGQuestion question) {
        this.question = question;
        return this;
    }

    public IPGInfo getInfo() {
        return info;
    }

    public V4LAData setInfo(IPGInfo info) {
        this.info = info;
        return this;
    }

    public IPGScore getScore() {
        return score;
    }

    public V4LAData setScore(IPGScore score) {
        this.score = score;
        return this;
    }

    public IPGTime getTime() {
        return time;
    }

    public V4LAData setTime(IPGTime time) {
        this.time = time;
        return this;
    }

    public V4LAData setMsg(IPGMessageInfo msg) {
        this.msg = msg;
        return this;
    }

    public IPGMessageInfo getMsg() {
        return msg;
    }

    public V4LAData setWhat(IPGLAStartTime what) {
        this.what = what;
        return this;
    }

    public IPGLAStartTime getWhat() {
        return what;
    }
}
