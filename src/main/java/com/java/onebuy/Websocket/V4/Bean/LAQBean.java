/*
 * Carries one question record: a numeric id, a title, four answer strings, a right value, several
 * integer attributes, an optional image url, and the time, count, room_id and end strings. Each
 * setter overwrites a single field with its argument and returns this instance as IPGQuestion, so
 * a record can be filled in one chained expression. Reading goes through the getters on LAQBean
 * itself, which return the stored values unchanged.
 */
package com.java.onebuy.Websocket.V4.Bean;

import com.java.onebuy.Websocket.V4.Interface.IPGQuestion;

public class LAQBean implements IPGQuestion {

    /**
     * The int fields (id, type_id, level, input_time, is_img_question) read as 0 until set, so a
     * getter result of 0 does not show whether the setter ever ran.
     */
    private int id;
    private String title;
    /**
     * The four answers are held in separate fields rather than an array; right is a string kept
     * apart from them, and nothing here compares it with any answer.
     */
    private String answer_1;
    private String answer_2;
    private String answer_3;
    private String answer_4;
    private String right;
    private int type_id;
    private int level;
    private int input_time;
    private int is_img_question;
    /**
     * img_url is stored independently of is_img_question; setting one never changes the other.
     */
    private String img_url;
    /**
     * time, count, room_id and end are kept as strings and never parsed, so any number format they
     * carry reaches the getters unchanged, and an unset one reads as null.
     */
    private String time;
    private String count;
    private String room_id;
    private String end;

    @Override
    public IPGQuestion setId(int id) {
        this.id = id;
        return this;
    }

    @Override
    public IPGQuestion setTitle(String title) {
        this.title = title;
        return this;
    }

    @Override
    public IPGQuestion setAnswer_1(String answer_1) {
        this.answer_1 = answer_1;
        return this;
    }

    @Override
    public IPGQuestion setAnswer_2(String answer_2) {
        this.answer_2 = answer_2;
        return this;
    }

    @Override
    public IPGQuestion setAnswer_3(String answer_3) {
        this.answer_3 = answer_3;
        return this;
    }

    @Override
    public IPGQuestion setAnswer_4(String answer_4) {
        this.answer_4 = answer_4;
        return this;
    }

    @Override
    public IPGQuestion setRight(String right) {
        this.right = right;
        return this;
    }

    @Override
    public IPGQuestion setType_id(int type_id) {
        this.type_id = type_id;
        return this;
    }

    @Override
    public IPGQuestion setLevel(int level) {
        this.level = level;
        return this;
    }

    @Override
    public IPGQuestion setInput_time(int input_time) {
        this.input_time = input_time;
        return this;
    }

    @Override
    public IPGQuestion setIs_img_question(int is_img_question) {
        this.is_img_question = is_img_question;
        return this;
    }

    @Override
    public IPGQuestion setImg_url(String img_url) {
        this.img_url = img_url;
        return this;
    }

    /**
     * setCount and setTime come in the reverse of the field order, which has no effect because
     * each writes only its own field.
     */
    @Override
    public IPGQuestion setCount(String count) {
        this.count = count;
        return this;
    }

    @Override
    public IPGQuestion setTime(String time) {
        this.time = time;
        return this;
    }

    @Override
    public IPGQuestion setRoom_id(String room_id) {
        this.room_id = room_id;
        return this;
    }

    @Override
    public IPGQuestion setEnd(String end) {
        this.end = end;
        return this;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getAnswer_1() {
        return answer_1;
    }

    public String getAnswer_2() {
        return answer_2;
    }

    public String getAnswer_3() {
        return answer_3;
    }

    public String getAnswer_4() {
        return answer_4;
    }

    public String getRight() {
        return right;
    }

    public int getType_id() {
        return type_id;
    }

    public int getLevel() {
        return level;
    }

    public int getInput_time() {
        return input_time;
    }

    public int getIs_img_question() {
        return is_img_question;
    }

    public String getImg_url() {
        return img_url;
    }

    public String getTime() {
        return time;
    }

    public String getCount() {
        return count;
    }

    public String getRoom_id() {
        return room_id;
    }

    public String getEnd() {
        return end;
    }
}
