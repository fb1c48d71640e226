/*
 * Carries a quit message's type, user id and room id as strings. Its setters return the model, so
 * calls can chain, as in new QuitRModel().setType(t).setUid(u).setRoom_id(r).
 */
package com.java.onebuy.Websocket.V4Model;

public class QuitRModel {
    private String type;
    private String uid;

    public String getType() {
        return type;
    }

    public QuitRModel setType(String type) {
        this.type = type;
        return this;
    }

    public String getUid() {
        return uid;
    }

    public QuitRModel setUid(String uid) {
        this.uid = uid;
        return this;
    }

    public String getRoom_id() {
        return room_id;
    }

    public QuitRModel setRoom_id(String room_id) {
        this.room_id = room_id;
        return this;
    }

    private String room_id;


    /**
     * Prints all three fields in quotes, e.g. QuitRModel{type='x', uid='1', room_id='2'}.
     */
    @Override
    public String toString() {
        return "QuitRModel{" +
                "type='" + type + '\'' +
                ", uid='" + uid + '\'' +
                ", room_id='" + room_id + '\'' +
                '}';
    }
}
