/*
 * Holds four strings for one result (member_id, answer_result, score and now_score) through getter
 * and setter pairs with no logic.
 */
package com.java.onebuy.Websocket.V4Model.Common;

public class ScoreModel {
    private String member_id;
    private String answer_result;
    /**
     * score and now_score are Strings, so any arithmetic parses them first, and a null or
     * non-numeric value fails at that parse rather than here.
     */
    private String score;
    private String now_score;

    public String getMember_id() {
        return member_id;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    public String getAnswer_result() {
        return answer_result;
    }

    public void setAnswer_result(String answer_result) {
        this.answer_result = answer_result;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getNow_score() {
        return now_score;
    }

    public void setNow_score(String now_score) {
        this.now_score = now_score;
    }
}
