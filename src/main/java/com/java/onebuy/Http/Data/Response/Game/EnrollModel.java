/*
 * Holds one response envelope: an int status code, a message string and a list of DataBean
 * entries. Each entry is a flat set of String properties that are set and read through plain
 * accessors. Nothing is validated or converted, so counts, amounts and times stay as text. Every
 * reference field starts out null until set, and code starts at 0. The two toString methods nest:
 * the outer one prints the list, which for JDK list types renders each entry through
 * DataBean.toString.
 */
package com.java.onebuy.Http.Data.Response.Game;

import java.util.List;

public class EnrollModel {

    /**
     * Defaults to 0 when never set, so reading this field alone cannot tell a real 0 from an
     * absent value.
     */
    private int code;
    private String message;
    /**
     * Stored and returned as the same reference. setData keeps the caller's list and getData hands
     * it back uncopied, so edits through either side are seen by both. It may also be null.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // Concatenation turns a null message or data into the text null rather than throwing.
        // message is wrapped in single quotes; code and data are not.
        return "EnrollModel{" +
                "code=" + code +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * Static nested, so instances need no EnrollModel and are created on their own. All 21
     * properties are Strings and there is only the default constructor, so each property starts
     * null.
     */
    public static class DataBean {

        private String id;
        private String ico;
        private String title;
        private String rule;
        /**
         * begin_time, end_time and settlement_time are kept as raw text. Any ordering between them
         * has to parse them first, because String comparison is lexical; for example "9" sorts
         * after "10".
         */
        private String begin_time;
        /**
         * people_num and enter_num are counts held as Strings. Integer.parseInt on them throws
         * NumberFormatException for null or non-digit text, so callers must guard both cases.
         */
        private String people_num;
        private String enter_num;
        private String apply_content;
        private String amount;
        private String enter_type;
        private String end_time;
        private String settlement_time;
        private String apply;
        private String slide_title;
        private String slide_link;
        private String ico_type;
        private String task_id;
        private String task_type;
        private String share_image;
        private String again;
        private String on_line;

        public String getOn_line() {
            return on_line;
        }

        public void setOn_line(String on_line) {
            this.on_line = on_line;
        }

        public String getAgain() {
            return again;
        }

        public void setAgain(String again) {
            this.again = again;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public String getSettlement_time() {
            return settlement_time;
        }

        public void setSettlement_time(String settlement_time) {
            this.settlement_time = settlement_time;
        }

        public String getShare_image() {
            return share_image;
        }

        public void setShare_image(String share_image) {
            this.share_image = share_image;
        }

        public String getTask_type() {
            return task_type;
        }

        public void setTask_type(String task_type) {
            this.task_type = task_type;
        }

        public String getIco_type() {
            return ico_type;
        }

        public void setIco_type(String ico_type) {
            this.ico_type = ico_type;
        }

        public String getTask_id() {
            return task_id;
        }

        public void setTask_id(String task_id) {
            this.task_id = task_id;
        }

        public String getSlide_title() {
            return slide_title;
        }

        public void setSlide_title(String slide_title) {
            this.slide_title = slide_title;
        }

        public String getSlide_link() {
            return slide_link;
        }

        public void setSlide_link(String slide_link) {
            this.slide_link = slide_link;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getIco() {
            return ico;
        }

        public void setIco(String ico) {
            this.ico = ico;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getRule() {
            return rule;
        }

        public void setRule(String rule) {
            this.rule = rule;
        }

        public String getBegin_time() {
            return begin_time;
        }

        public void setBegin_time(String begin_time) {
            this.begin_time = begin_time;
        }

        public String getPeople_num() {
            return people_num;
        }

        public void setPeople_num(String people_num) {
            this.people_num = people_num;
        }

        public String getEnter_num() {
            return enter_num;
        }

        public void setEnter_num(String enter_num) {
            this.enter_num = enter_num;
        }

        public String getApply_content() {
            return apply_content;
        }

        public void setApply_content(String apply_content) {
            this.apply_content = apply_content;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getEnter_type() {
            return enter_type;
        }

        public void setEnter_type(String enter_type) {
            this.enter_type = enter_type;
        }

        public String getApply() {
            return apply;
        }

        public void setApply(String apply) {
            this.apply = apply;
        }

        @Override
        public String toString() {
            // The printed list covers id through settlement_time in a fixed order that differs
            // from declaration order. share_image, again and on_line are not part of the output,
            // so text produced here will not show them.
            return "DataBean{" +
                    "id='" + id + '\'' +
                    ", ico='" + ico + '\'' +
                    ", title='" + title + '\'' +
                    ", rule='" + rule + '\'' +
                    ", begin_time='" + begin_time + '\'' +
                    ", people_num='" + people_num + '\'' +
                    ", enter_num='" + enter_num + '\'' +
                    ", apply_content='" + apply_content + '\'' +
                    ", amount='" + amount + '\'' +
                    ", enter_type='" + enter_type + '\'' +
                    ", apply='" + apply + '\'' +
                    ", slide_title='" + slide_title + '\'' +
                    ", slide_link='" + slide_link + '\'' +
                    ", ico_type='" + ico_type + '\'' +
                    ", task_id='" + task_id + '\'' +
                    ", task_type='" + task_type + '\'' +
                    ", end_time='" + end_time + '\'' +
                    ", settlement_time='" + settlement_time + '\'' +
                    '}';
        }
    }
}
