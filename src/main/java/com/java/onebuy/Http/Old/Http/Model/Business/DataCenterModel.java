package com.java.onebuy.Http.Old.Http.Model.Business;

public class DataCenterModel {
    private ResultBean result;
    private ReturnCodeBean return_code;
    private String message;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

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

    public static class ResultBean {
        private TaskBean task;
        private DetailBean detail;
        private MoneyBean money;

        public TaskBean getTask() {
            return task;
        }

        public void setTask(TaskBean task) {
            this.task = task;
        }

        public DetailBean getDetail() {
            return detail;
        }

        public void setDetail(DetailBean detail) {
            this.detail = detail;
        }

        public MoneyBean getMoney() {
            return money;
        }

        public void setMoney(MoneyBean money) {
            this.money = money;
        }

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

        public static class MoneyBean {
            private UNumBean u_num;
            private TNumBean t_num;

            public UNumBean getU_num() {
                return u_num;
            }

            public void setU_num(UNumBean u_num) {
                this.u_num = u_num;
            }

            public TNumBean getT_num() {
                return t_num;
            }

            public void setT_num(TNumBean t_num) {
                this.t_num = t_num;
            }

            public static class TNumBean {
            }

            public static class UNumBean {
            }
        }

        public static class TaskBean {
            private String title;
            private String count;
            private String t_time;
            private String out_count;
            private String t_id;
            private String all_price;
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
    }

    public static class ReturnCodeBean {
    }
}
