package com.java.onebuy.Http.Old.Http.Model.Home;

public class TaskListModel {
    private ReturnCodeBean return_code;
    private String message;
    private ResultBean result;

    public ReturnCodeBean getReturn_code() {
        return return_code;
    }

    public void setReturn_code(ReturnCodeBean return_code) {
        this.return_code = return_code;
    }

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

    public static class ResultBean {
        private TasksBean tasks;
        private CategoryBean category;

        public TasksBean getTasks() {
            return tasks;
        }

        public void setTasks(TasksBean tasks) {
            this.tasks = tasks;
        }

        public CategoryBean getCategory() {
            return category;
        }

        public void setCategory(CategoryBean category) {
            this.category = category;
        }

        public static class CategoryBean {
        }

        public static class TasksBean {
            private String title;
            private OutPriceBean out_price;
            private int out_count;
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

            public OutPriceBean getOut_price() {
                return out_price;
            }

            public void setOut_price(OutPriceBean out_price) {
                this.out_price = out_price;
            }

            public int getOut_count() {
                return out_count;
            }

            public void setOut_count(int out_count) {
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

            public static class OutPriceBean {
            }
        }
    }

    public static class ReturnCodeBean {
    }
}
