/*
 * Holds three strings, start_time, all_count and count_user, each set through its own setter that
 * returns this as IPGLAStartTime for chaining and read back through a getter on this class.
 */
package com.java.onebuy.Websocket.V4.Bean;

import com.java.onebuy.Websocket.V4.Interface.IPGLAStartTime;

public class LAStartTimeBean implements IPGLAStartTime {

    private String start_time;
    private String all_count;
    private String count_user;

    /**
     * Setter names (setStartTime, setAll_Count, setCount_User) differ in case from the getters, so
     * search for both forms when renaming.
     */
    @Override
    public IPGLAStartTime setStartTime(String start_time) {
        this.start_time = start_time;
        return this;
    }

    @Override
    public IPGLAStartTime setAll_Count(String all_count) {
        this.all_count = all_count;
        return this;
    }

    @Override
    public IPGLAStartTime setCount_User(String count_user) {
        this.count_user = count_user;
        return this;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getAll_count() {
        return all_count;
    }

    public String getCount_user() {
        return count_user;
    }
}
