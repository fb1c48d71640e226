/*
 * Holds an integer code and a list of DataBean entries, each with a link and a stop_time string,
 * and carries no message field.
 */
package com.java.onebuy.Http.Data.Response.Home;

import java.util.List;

public class WelcomingModel {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String link;
        /**
         * Kept as raw text; any time comparison needs parsing by the reader, and nothing here
         * rejects a malformed value.
         */
        private String stop_time;

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public String getStop_time() {
            return stop_time;
        }

        public void setStop_time(String stop_time) {
            this.stop_time = stop_time;
        }
    }
}
