/*
 * Mutable question record implementing IPGQuestion, holding text and answer fields, numeric
 * settings, timing and room data, and two ids, tid and time_id, that CAQBean lacks. Every setter
 * assigns one field and returns this as AAQBean, so a chain keeps the concrete type and can end in
 * any getter. No setter checks or derives values; unset fields read back as their defaults.
 */
package com.java.onebuy.Websocket.V4.Bean;

import com.java.onebuy.Websocket.V4.Interface.IPGQuestion;

public class AAQBean implements IPGQuestion {

    /**
     * tid is a String here, while AATimeBean keeps an int tid, so moving a value between the two
     * needs a conversion.
     */
    private String tid;
    private String time_id;
    /**
     * The int fields (id, type_id, level, input_time, is_img_question) read back as 0 when never
     * set, so an unset value looks the same as an explicit 0; the String fields read back as null.
     */
    private int id;
    private String title;
    private String answer_1;
    private String answer_2;
    private String answer_3;
    private String answer_4;
    private String right;
    private int type_id;
    private int level;
    private int input_time;
    private int is_img_question;
    private String img_url;
    private String time;
    private String count;
    private String room_id;
    private String end;

    public String getTid() {
        return tid;
    }

    public AAQBean setTid(String tid) {
        this.tid = tid;
        return this;
    }

    public String getTime_id() {
        return time_id;
    }

    public AAQBean setTime_id(String time_id) {
        this.time_id = time_id;
        return this;
    }

    /**
     * Narrows the return type to AAQBean (a covariant override), so a chain can continue to setTid
     * or setTime_id after an interface setter.
     */
    @Override
    public AAQBean setId(int id) {
        this.id = id;
        return this;
    }

    @Override
    public AAQBean setTitle(String title) {
        this.title = title;
        return this;
    }

    @Override
    public AAQBean setAnswer_1(String answer_1) {
        this.answer_1 = answer_1;
        return this;
    }

    @Override
    public AAQBean setAnswer_2(String answer_2) {
        this.answer_2 = answer_2;
        return this;
    }

    @Override
    public AAQBean setAnswer_3(String answer_3) {
        this.answer_3 = answer_3;
        return this;
    }

    @Override
    public AAQBean setAnswer_4(String answer_4) {
        this.answer_4 = answer_4;
        return this;
    }

    @Override
    public AAQBean setRight(String right) {
        this.right = right;
        return this;
    }

    @Override
    public AAQBean setType_id(int type_id) {
        this.type_id = type_id;
        return this;
    }

    @Override
    public AAQBean setLevel(int level) {
        this.level = level;
        return this;
    }

    @Override
    public AAQBean setInput_time(int input_time) {
        this.input_time = input_time;
        return this;
    }

    @Override
    public AAQBean setIs_img_question(int is_img_question) {
        this.is_img_question = is_img_question;
        return this;
    }

    @Override
    public AAQBean setImg_url(String img_url) {
        this.img_url = img_url;
        return this;
    }

    @Override
    public AAQBean setCount(String count) {
        this.count = count;
        return this;
    }

    @Override
    public AAQBean setTime(String time) {
        this.time = time;
        return this;
    }

    @Override
    public AAQBean setRoom_id(String room_id) {
        this.room_id = room_id;
        return this;
    }


    @Override
    public AAQBean setEnd(String end) {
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

    /**
     * Returns right exactly as stored; nothing here compares it with the four answer fields.
     */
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
