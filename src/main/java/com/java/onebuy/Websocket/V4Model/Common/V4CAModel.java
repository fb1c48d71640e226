/*
 * Holds a typed room payload made of room_id, time, count and end strings, a list of InfoBean
 * entries (uid, header, username, power) and a list of QuestionBean entries. Each QuestionBean
 * holds an int id, a title, four answer strings, a right string, four int attributes and an
 * img_url. Every member is reached only through its getter and setter, and no member computes or
 * checks anything.
 */
package com.java.onebuy.Websocket.V4Model.Common;

import java.util.List;

public class V4CAModel {
    private String type;
    private String room_id;
    /**
     * time, count and end are Strings, so a caller that counts or times with them parses them
     * itself and must handle null when the field was never set.
     */
    private String time;
    private String count;
    private String end;
    /**
     * Both lists are stored and returned by reference with no copy, and are null, not empty, when
     * never set; check for null before iterating.
     */
    private List<InfoBean> info;
    private List<QuestionBean> question;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getRoom_id() {
        return room_id;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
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

    public String getEnd() {
        return end;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public List<InfoBean> getInfo() {
        return info;
    }

    public void setInfo(List<InfoBean> info) {
        this.info = info;
    }

    public List<QuestionBean> getQuestion() {
        return question;
    }

    public void setQuestion(List<QuestionBean> question) {
        this.question = question;
    }

    /**
     * Static nested class, so an InfoBean can be created without a V4CAModel instance; it is a
     * separate type from the InfoBean classes in V4CWModel and SCModel despite similar fields.
     */
    public static class InfoBean {
        private String uid;
        private String header;
        private String username;
        private String power;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getHeader() {
            return header;
        }

        public void setHeader(String header) {
            this.header = header;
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
    }

    /**
     * Its own type: a list of it cannot be assigned to a list of V4LAQModel.QuestionBean or
     * V4NAQModel.QuestionBean even though the fields match, so moving questions between those
     * models needs field-by-field copying.
     */
    public static class QuestionBean {
        private int id;
        private String title;
        private String answer_1;
        private String answer_2;
        private String answer_3;
        private String answer_4;
        /**
         * right is a single String beside four separate answer fields; nothing here ties its value
         * to any of answer_1 to answer_4.
         */
        private String right;
        /**
         * The int fields default to 0 when never set, so a 0 in type_id, level, input_time or
         * is_img_question cannot be told apart from an absent value.
         */
        private int type_id;
        private int level;
        private int input_time;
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
