/*
 * Carries a response of code, message and a list of DataBean entries, each giving a topic's name,
 * photos value and id, all as strings. The list is stored and returned as the same reference, so
 * changes made through getData show up in this object.
 */
package com.java.onebuy.Http.Data.Response.Forum;

import java.util.List;

public class TopicListModel {
    private int code;
    private String message;
    /**
     * Null, not an empty list, until setData runs, so callers that iterate it must check first.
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

    public static class DataBean {
        private String topic_name;
        private String topic_photos;
        private String topic_id;

        public String getTopic_name() {
            return topic_name;
        }

        public void setTopic_name(String topic_name) {
            this.topic_name = topic_name;
        }

        public String getTopic_photos() {
            return topic_photos;
        }

        public void setTopic_photos(String topic_photos) {
            this.topic_photos = topic_photos;
        }

        public String getTopic_id() {
            return topic_id;
        }

        public void setTopic_id(String topic_id) {
            this.topic_id = topic_id;
        }
    }
}
