package com.java.onebuy.Websocket.V4.Interface;

/**
 * Numeric fields here are set as int, unlike IPGInfo, which takes every value as a String.
 */
public interface IPGQuestion {
    /**
     * {"id":6,"title":"中国古代四大发明中有以下哪些","answer_1":"指南针","answer_2":"弓箭","answer_3":"印刷","answer_4":"活字印刷","right":"1,0,1,1","input_time":20,"level":1,"type_id":0,"is_img_question":0,"img_url":""}
     * <p>
     * id	问题ID
     * title	描述
     * answer_1	答案1
     * answer_2	答案2
     * answer_3	答案3
     * answer_4	答案4
     * right	正确答案
     * input_time	用时
     * level	关卡值	神兽升级使用字段
     * type_id	题目类型
     * is_img_question	是否为图片问题	0：不是、1：是
     * img_url	问题图片URL	
     */

    IPGQuestion setId(int id);

    IPGQuestion setTitle(String title);

    IPGQuestion setAnswer_1(String answer_1);

    IPGQuestion setAnswer_2(String answer_2);

    IPGQuestion setAnswer_3(String answer_3);

    IPGQuestion setAnswer_4(String answer_4);

    /**
     * Comma-separated flags, one per answer in order; "1,0,1,1" marks answers 1, 3 and 4 as right.
     */
    IPGQuestion setRight(String right);

    IPGQuestion setInput_time(int input_time);

    IPGQuestion setLevel(int level);

    IPGQuestion setType_id(int type_id);

    IPGQuestion setIs_img_question(int is_img_question);

    IPGQuestion setImg_url(String img_url);

    IPGQuestion setRoom_id(String room_id);

    IPGQuestion setCount(String count);

    IPGQuestion setEnd(String end);

    IPGQuestion setTime(String time);


}
