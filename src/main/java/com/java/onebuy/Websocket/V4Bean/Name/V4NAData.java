/*
 * Collects the payload for one message: interface-typed parts for info, message, the IPGFuHuo
 * count, question, score and timer, plus plain integer counters and a list of V4NAQModel.SortBean
 * entries. Setters return this so they chain, e.g. new
 * V4NAData().setCount_user(3).setCount_all(10). Object parts are null when unset, while the
 * integers start at 0.
 */
package com.java.onebuy.Websocket.V4Bean.Name;

import com.java.onebuy.Websocket.V4.Interface.IPGFuHuo;
import com.java.onebuy.Websocket.V4.Interface.IPGInfo;
import com.java.onebuy.Websocket.V4.Interface.IPGMessageInfo;
import com.java.onebuy.Websocket.V4.Interface.IPGQuestion;
import com.java.onebuy.Websocket.V4.Interface.IPGScore;
import com.java.onebuy.Websocket.V4.Interface.IPGTime;
import com.java.onebuy.Websocket.V4Bean.Original.IV4BaseBean;
import com.java.onebuy.Websocket.V4Model.Name.V4NAQModel;

import java.util.List;

public class V4NAData implements IV4BaseBean {
    IPGInfo info;
    IPGMessageInfo msg;
    IPGFuHuo fuHuo;
    /**
     * These four counters are primitives, so an unset value reads as 0 and cannot be told apart
     * from a real zero.
     */
    private int count_user;
    private int count_all;
    private int count_revive;
    private int user_sort;
    /**
     * May be null, since no default empty list is created.
     */
    private List<V4NAQModel.SortBean> sort;
    IPGQuestion question;
    IPGScore score;
    IPGTime time;

    public IPGTime getTime() {
        return time;
    }

    public V4NAData setTime(IPGTime time) {
        this.time = time;
        return this;
    }

    public int getUser_sort() {
        return user_sort;
    }

    /**
     * Stored as given, with no check against the size of sort or against count_user.
     */
    public V4NAData setUser_sort(int user_sort) {
        this.user_sort = user_sort;
        return this;
    }

    public List<V4NAQModel.SortBean> getSort() {
        return sort;
    }

    public V4NAData setSort(List<V4NAQModel.SortBean> sort) {
        // Keeps the caller's list reference itself, so later changes to that list show through
        // getSort.
        this.sort = sort;
        return this;
    }

    public int getCount_user() {
        return count_user;
    }

    public V4NAData setCount_user(int count_user) {
        this.count_user = count_user;
        return this;
    }

    public int getCount_all() {
        return count_all;
    }

    public V4NAData setCount_all(int count_all) {
        this.count_all = count_all;
        return this;
    }


    public int getCount_revive() {
        return count_revive;
    }

    public V4NAData setCount_revive(int count_revive) {
        this.count_revive = count_revive;
        return this;
    }

    public IPGInfo getInfo() {
        return info;
    }

    public V4NAData setInfo(IPGInfo info) {
        this.info = info;
        return this;
    }

    public IPGQuestion getQuestion() {
        return question;
    }

    public V4NAData setQuestion(IPGQuestion question) {
        this.question = question;
        return this;
    }

    public IPGFuHuo getFuHuo() {
        return fuHuo;
    }

    public V4NAData setFuHuo(IPGFuHuo fuHuo) {
        this.fuHuo = fuHuo;
        return this;
    }

    public IPGScore getScore() {
        return score;
    }

    public V4NAData setScore(IPGScore score) {
        this.score = score;
        return this;
    }

    public IPGMessageInfo getMsg() {
        return msg;
    }

    public V4NAData setMsg(IPGMessageInfo msg) {
        this.msg = msg;
        return this;
    }
}
