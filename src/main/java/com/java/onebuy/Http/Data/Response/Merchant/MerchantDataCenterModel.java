/*
 * Holds a merchant data-center response: an integer return_code and one ResultBean with two lists.
 * One list holds TaskBean summaries, each a set of string values such as title, counts, prices and
 * a url. The other is a list of lists of DetailBean day/num pairs. Nothing in these types links a
 * task to a detail list, and every value apart from return_code is a string, so callers do all
 * parsing and pairing.
 */
package com.java.onebuy.Http.Data.Response.Merchant;

import java.util.List;

public class MerchantDataCenterModel {
    private int return_code;
    private ResultBean result;

    public int getReturn_code() {
        return return_code;
    }

    public void setReturn_code(int return_code) {
        this.return_code = return_code;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        /**
         * Either list may be null if its setter was never called. Iterating without a check would
         * throw NullPointerException.
         */
        private List<TaskBean> task;
        /**
         * Each element is itself a list of DetailBean rows. For example, two inner lists of three
         * rows each give six day/num pairs in total. Any match between an inner list and a task by
         * index is the caller's own rule.
         */
        private List<List<DetailBean>> detail;

        public List<TaskBean> getTask() {
            return task;
        }

        public void setTask(List<TaskBean> task) {
            this.task = task;
        }

        public List<List<DetailBean>> getDetail() {
            return detail;
        }

        public void setDetail(List<List<DetailBean>> detail) {
            this.detail = detail;
        }

        /**
         * Every field is a String, including counts and prices. Summing all_price over tasks needs
         * a parse per entry, and a null or non-numeric value fails that parse.
         */
        public static class TaskBean {
            private String title;
            private String count;
            private String t_time;
            private String out_count;
            private String t_id;
            private String all_price;
            /**
             * Stored as given. Nothing here validates or normalizes the url text.
             */
            private String url;
            private String t_count;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getCount() {
                return count;
            }

            public void setCount(String count) {
                this.count = count;
            }

            public String getT_time() {
                return t_time;
            }

            public void setT_time(String t_time) {
                this.t_time = t_time;
            }

            public String getOut_count() {
                return out_count;
            }

            public void setOut_count(String out_count) {
                this.out_count = out_count;
            }

            public String getT_id() {
                return t_id;
            }

            public void setT_id(String t_id) {
                this.t_id = t_id;
            }

            public String getAll_price() {
                return all_price;
            }

            public void setAll_price(String all_price) {
                this.all_price = all_price;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getT_count() {
                return t_count;
            }

            public void setT_count(String t_count) {
                this.t_count = t_count;
            }
        }

        /**
         * day and num are both strings, so ordering rows by day sorts text, not dates, unless the
         * caller parses them first.
         */
        public static class DetailBean {
            private String day;
            private String num;

            public String getDay() {
                return day;
            }

            public void setDay(String day) {
                this.day = day;
            }

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }
        }
    }
}
