/*
 * Carries a task list response: code, message and one DataBean holding two separate lists. One
 * list has category entries (title and cg_id) and the other has task entries (title, out_price,
 * out_count, image, type_id, url, t_id, type). Nothing in this class links a task to a category,
 * and all values are strings.
 */
package com.java.onebuy.Http.Data.Response.Task;

import java.util.List;

public class TaskModel {
    private int code;
    private String message;
    /**
     * A single object that is null until set. Both inner lists are also null until their setters
     * run, so getData().getTasks() needs two null checks.
     */
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<CategoryBean> category;
        private List<TasksBean> tasks;

        public List<CategoryBean> getCategory() {
            return category;
        }

        public void setCategory(List<CategoryBean> category) {
            this.category = category;
        }

        public List<TasksBean> getTasks() {
            return tasks;
        }

        public void setTasks(List<TasksBean> tasks) {
            this.tasks = tasks;
        }

        /**
         * Declaring the two-argument constructor removes the implicit no-arg one. Java code can
         * therefore only create a CategoryBean by passing both values, as in new
         * CategoryBean(title, id).
         */
        public static class CategoryBean {
            private String title;
            private String cg_id;

            /**
             * Assigns both fields directly, so null arguments are stored as null.
             */
            public CategoryBean(String title, String cg_id) {
                this.title = title;
                this.cg_id = cg_id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getCg_id() {
                return cg_id;
            }

            public void setCg_id(String cg_id) {
                this.cg_id = cg_id;
            }
        }

        /**
         * Unlike CategoryBean, it keeps the default no-arg constructor and is filled through its
         * setters.
         */
        public static class TasksBean {
            private String title;
            /**
             * out_price and out_count are strings, so arithmetic such as price times count needs
             * both parsed first.
             */
            private String out_price;
            private String out_count;
            private String image;
            private String type_id;
            private String url;
            private String t_id;
            private String type;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getOut_price() {
                return out_price;
            }

            public void setOut_price(String out_price) {
                this.out_price = out_price;
            }

            public String getOut_count() {
                return out_count;
            }

            public void setOut_count(String out_count) {
                this.out_count = out_count;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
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

            public String getT_id() {
                return t_id;
            }

            public void setT_id(String t_id) {
                this.t_id = t_id;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }
        }
    }
}
