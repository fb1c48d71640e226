/*
 * Carries a count and one QuestionBean with a title, four fixed answer slots and a right value,
 * all stored as strings.
 */
package com.java.onebuy.Websocket.V4Model.Adventure;

import java.io.Serializable;

/**
 * Serializable, and QuestionBean must stay Serializable too, or serializing the outer object fails
 * at runtime with NotSerializableException.
 */
public class CGQuestiomModel implements Serializable {
    /**
     * count is text. Parse it before comparing or computing with it; parsing fails if it is null
     * or not numeric.
     */
    private String count;
    private QuestionBean question;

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

    public static class QuestionBean implements Serializable {
        private String title;
        private String answer_1;
        private String answer_2;
        private String answer_3;
        private String answer_4;
        /**
         * right is a plain string with nothing tying it to answer_1 through answer_4. Any check of
         * an answer against it is left to the caller.
         */
        private String right;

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

        public String getRight() {
            return right;
        }

        public void setRight(String right) {
            this.right = right;
        }
    }
}
