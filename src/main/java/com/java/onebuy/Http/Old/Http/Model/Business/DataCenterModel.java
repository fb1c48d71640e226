/*
 * Envelope whose result combines three parts: detail, a list of lists of day and num pairs; money,
 * a single object with t_num and u_num; and task, a flat list of entries each with counts, an id,
 * a time, a title and a url. Every leaf value is a String, and a key absent from the reply leaves
 * its field or list null rather than empty.
 */
package com.java.onebuy.Http.Old.Http.Model.Business;

import java.util.List;

public class DataCenterModel {
    private String message;
    private ResultBean result;
    private String return_code;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public String getReturn_code() {
        return return_code;
    }

    public void setReturn_code(String return_code) {
        this.return_code = return_code;
    }

    public static class ResultBean {
        /**
         * Two levels of arrays: for
         * "detail":[[{"day":"a","num":"1"}],[{"day":"b","num":"2"},{"day":"c","num":"3"}]], the
         * outer list has size 2 and getDetail().get(1).get(1).getNum() returns "3".
         */
        private List<List<DetailBean>> detail;
        /**
         * A single JSON object, not an array; with Gson a reply that sends an array here fails to
         * parse.
         */
        private MoneyBean money;
        /**
         * One list level only, unlike detail.
         */
        private List<TaskBean> task;

        public List<List<DetailBean>> getDetail() {
            return detail;
        }

        public void setDetail(List<List<DetailBean>> detail) {
            this.detail = detail;
        }

        public MoneyBean getMoney() {
            return money;
        }

        public void setMoney(MoneyBean money) {
            this.money = money;
        }

        public List<TaskBean> getTask() {
            return task;
        }

        public void setTask(List<TaskBean> task) {
            this.task = task;
        }

        /**
         * One element of an inner detail array; day and num are kept as the reply's text.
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

        /**
         * Both values stay as text, exactly as the money object sends them.
         */
        public static class MoneyBean {
            private String t_num;
            private String u_num;

            public String getT_num() {
                return t_num;
            }

            public void setT_num(String t_num) {
                this.t_num = t_num;
            }

            public String getU_num() {
                return u_num;
            }

            public void setU_num(String u_num) {
                this.u_num = u_num;
            }
        }

        /**
         * all_price, count, out_count and t_count are Strings, so sorting or summing them needs
         * parsing first; compared as text, "10" sorts before "9".
         */
        public static class TaskBean {
            private String all_price;
            private String count;
            private String out_count;
            private String t_count;
            private String t_id;
            private String t_time;
            private String title;
            private String url;

            public String getAll_price() {
                return all_price;
            }

            public void setAll_price(String all_price) {
                this.all_price = all_price;
            }

            public String getCount() {
                return count;
            }

            public void setCount(String count) {
                this.count = count;
            }

            public String getOut_count() {
                return out_count;
            }

            public void setOut_count(String out_count) {
                this.out_count = out_count;
            }

            public String getT_count() {
                return t_count;
            }

            public void setT_count(String t_count) {
                this.t_count = t_count;
            }

            public String getT_id() {
                return t_id;
            }

            public void setT_id(String t_id) {
                this.t_id = t_id;
            }

            public String getT_time() {
                return t_time;
            }

            public void setT_time(String t_time) {
                this.t_time = t_time;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
