/*
 * Holds one payload of type, img, username, power, time, count, start_time, all_count and
 * count_user strings plus a list of QuestionBean entries. Each QuestionBean has an int id, a
 * title, four answer strings, a right string, int type_id, level, input_time and is_img_question,
 * and an img_url. The outer object and its entries only store and return what they are given
 * through getter and setter pairs.
 */
package com.java.onebuy.Websocket.V4Model.Limit;

import java.util.List;

public class V4LAQModel {
    private String type;
    private String img;
    private String username;
    private String power;
    /**
     * Every scalar on the outer class is a String, including count, all_count, count_user and
     * start_time, so comparing count against all_count means parsing both first; compared as text,
     * "10" sorts before "9".
     */
    private String time;
    private String count;
    private String start_time;
    private String all_count;
    private String count_user;
    /**
     * Held by reference and null when never set; getQuestion returns the stored object itself, so
     * removing a question from it alters this model.
     */
    private List<QuestionBean> question;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPower() {
        return power;
    }

    public void setPower(String power) {
        this.power = power;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getAll_count() {
        return all_count;
    }

    public void setAll_count(String all_count) {
        this.all_count = all_count;
    }

    public String getCount_user() {
        return count_user;
    }

    public void setCount_user(String count_user) {
        this.count_user = count_user;
    }

    public List<QuestionBean> getQuestion() {
        return question;
    }

    public void setQuestion(List<QuestionBean> question) {
        this.question = question;
    }

    /**
     * Static nested class with no link to an outer instance; a distinct type from the other
     * QuestionBean classes in these packages even though its fields match theirs one for one.
     */
    public static class QuestionBean {
        private int id;
        private String title;
        private String answer_1;
        private String answer_2;
        private String answer_3;
        private String answer_4;
        private String right;
        private int type_id;
        private int level;
        /**
         * input_time and the other int fields fall back to 0 when not set, while the String fields
         * fall back to null, so a check for a missing value differs by field type.
         */
        private int input_time;
        /**
         * is_img_question is a plain int, not a boolean; no code here limits its values, and
         * img_url is stored independently of it.
         */
        private int is_img_question;
        private String img_url;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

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

        public int getType_id() {
            return type_id;
        }

        public void setType_id(int type_id) {
            this.type_id = type_id;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public int getInput_time() {
            return input_time;
        }

        public void setInput_time(int input_time) {
            this.input_time = input_time;
        }

        public int getIs_img_question() {
            return is_img_question;
        }

        public void setIs_img_question(int is_img_question) {
            this.is_img_question = is_img_question;
        }

        public String getImg_url() {
            return img_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }
    }
}
