/*
 * Carries a count, a QuestionBean with a title and four answer slots, and a RobotBean. Unlike the
 * question beans in the Adventure models, this QuestionBean has no right field. All three classes
 * are Serializable, so the nested object serializes as one.
 */
package com.java.onebuy.Websocket.V4Model.Common;

import java.io.Serializable;

public class QuestionModel implements Serializable {
    /**
     * count is stored as text, like the counts in the other models, so it must be parsed before
     * use as a number.
     */
    private String count;
    private QuestionBean question;
    /**
     * robot reads null until set, so callers reaching into it must check for null first.
     */
    private RobotBean robot;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public QuestionBean getQuestion() {
        return question;
    }

    public void setQuestion(QuestionBean question) {
        this.question = question;
    }

    public RobotBean getRobot() {
        return robot;
    }

    public void setRobot(RobotBean robot) {
        this.robot = robot;
    }

    /**
     * Holds only the title and the four answers; no right value travels with the question here.
     */
    public static class QuestionBean implements Serializable {
        private String title;
        private String answer_1;
        private String answer_2;
        private String answer_3;
        private String answer_4;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getAnswer_1() {
            return answer_1;
        }

        public void setAnswer_1(String answer_1) {
            this.answer_1 = answer_1;
        }

        public String getAnswer_2() {
            return answer_2;
        }

        public void setAnswer_2(String answer_2) {
            this.answer_2 = answer_2;
        }

        public String getAnswer_3() {
            return answer_3;
        }

        public void setAnswer_3(String answer_3) {
            this.answer_3 = answer_3;
        }

        public String getAnswer_4() {
            return answer_4;
        }

        public void setAnswer_4(String answer_4) {
            this.answer_4 = answer_4;
        }
    }

    /**
     * Every robot value, including score, second and result, is a string. Parse score and second
     * before doing arithmetic with them.
     */
    public static class RobotBean implements Serializable {
        private String member_id;
        private String member_token;
        private String score;
        private String second;
        /**
         * result is a free string; this class enforces no fixed set of values for it.
         */
        private String result;

        public String getMember_id() {
            return member_id;
        }

        public void setMember_id(String member_id) {
            this.member_id = member_id;
        }

        public String getMember_token() {
            return member_token;
        }

        public void setMember_token(String member_token) {
            this.member_token = member_token;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getSecond() {
            return second;
        }

        public void setSecond(String second) {
            this.second = second;
        }

        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }
    }
}
