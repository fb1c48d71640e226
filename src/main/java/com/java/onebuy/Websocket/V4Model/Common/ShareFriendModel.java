/*
 * Pairs a ranking_room_id with a message string; the accessors only store and return them, and
 * both stay null until set.
 */
package com.java.onebuy.Websocket.V4Model.Common;

public class ShareFriendModel {
    private String ranking_room_id;
    private String message;

    public String getRanking_room_id() {
        return ranking_room_id;
    }

    public void setRanking_room_id(String ranking_room_id) {
        this.ranking_room_id = ranking_room_id;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
