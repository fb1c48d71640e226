package com.java.onebuy.Http.Old.Http.Model.Task;

public class TaskSearchModel {
    private ReturnCodeBean return_code;
    private ResultBean result;

    public ReturnCodeBean getReturn_code() {
        return return_code;
    }

    public void setReturn_code(ReturnCodeBean return_code) {
        this.return_code = return_code;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        private TasksBean tasks;

        public TasksBean getTasks() {
            return tasks;
        }

        public void setTasks(TasksBean tasks) {
            this.tasks = tasks;
        }

        public static class TasksBean {
        }
    }

    public static class ReturnCodeBean {
    }
}
