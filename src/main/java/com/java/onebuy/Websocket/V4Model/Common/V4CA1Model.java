/*
 * Carries a type, a uid and a score, all as Strings with plain accessors; nothing checks that
 * score is numeric or that uid is non-null.
 */
package com.java.onebuy.Websocket.V4Model.Common;

public class V4CA1Model {
    private String type;
    private String uid;
    private String score;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }
}
