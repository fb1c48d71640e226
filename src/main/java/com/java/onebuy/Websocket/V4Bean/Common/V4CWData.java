/*
 * Carries the reply payload after connecting: player info plus a room id string. Both setters
 * return this so they chain, and either field stays null until set.
 */
package com.java.onebuy.Websocket.V4Bean.Common;

import com.java.onebuy.Websocket.V4.Interface.IPGInfo;
import com.java.onebuy.Websocket.V4Bean.Original.IV4BaseBean;

/**
 * user connect server json
 * 连接服务器后 反馈
 */
public class V4CWData implements IV4BaseBean {
    private IPGInfo info;
    private String room_id;

    public IPGInfo getInfo() {
        return info;
    }

    public V4CWData setInfo(IPGInfo info) {
        this.info = info;
        return this;
    }

    public String getRoom_id() {
        return room_id;
    }

    public V4CWData setRoom_id(String room_id) {
        this.room_id = room_id;
        return this;
    }
}
