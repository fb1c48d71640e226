/*
 * Wraps message and return_code with a ResultBean holding an untyped category and a list of
 * TasksBean entries. Each task carries image, title, type, type_id, t_id, url and out_price as
 * Strings and out_count as an int. The classes only store and return values; nothing is computed
 * or checked.
 */
package com.java.onebuy.Http.Old.Http.Model.Home;

import java.util.List;

public class TaskListModel {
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
         * category is an Object, so any value is accepted, and a reader must test its runtime type
         * before casting.
         */
        private Object category;
        /**
         * The tasks list is kept by reference, so a caller that adds or removes entries through
         * getTasks() changes this bean's contents too.
         */
        private List<TasksBean> tasks;

        public Object getCategory() {
            return category;
        }

        public void setCategory(Object category) {
            this.category = category;
        }

        public List<TasksBean> getTasks() {
            return tasks;
        }

        public void setTasks(List<TasksBean> tasks) {
            this.tasks = tasks;
        }

        public static class TasksBean {
            private String image;
            /**
             * out_count is a primitive int, so it reads 0 when never set and cannot hold null,
             * unlike the String fields beside it.
             */
            private int out_count;
            /**
             * out_price stays a String, so any arithmetic with it, for example alongside
             * out_count, needs it parsed first, and null or non-numeric text must be handled.
             */
            private String out_price;
            private String t_id;
            private String title;
            private String type;
            private String type_id;
            private String url;

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public int getOut_count() {
                return out_count;
            }

            public void setOut_count(int out_count) {
                this.out_count = out_count;
            }

            public String getOut_price() {
                return out_price;
            }

            public void setOut_price(String out_price) {
                this.out_price = out_price;
            }

            public String getT_id() {
                return t_id;
            }

            public void setT_id(String t_id) {
                this.t_id = t_id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getType_id() {
                return type_id;
            }

            public void setType_id(String type_id) {
                this.type_id = type_id;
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
