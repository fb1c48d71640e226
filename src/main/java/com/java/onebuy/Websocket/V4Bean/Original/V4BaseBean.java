package com.java.onebuy.Websocket.V4Bean.Original;

public class V4BaseBean {
    /**
     * type	事件类型	"name_game",PG, "A", "B", "C", "D" , "E", "F","G","h"
     * message	内容
     */
    private String type;
    private String message;

    public V4BaseBean(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    /**
     * Returns V4BaseBean, so chaining from a subclass loses the subclass type.
     */
    public V4BaseBean setType(String type) {
        this.type = type;
        return this;
    }
}
