/*
 * Holds a return code and a ResultBean whose tasks value is an untyped Object. Callers must cast
 * it and check both levels for null.
 */
package com.java.onebuy.Http.Old.Http.Model.Task;

public class TaskSearchModel {
    private ResultBean result;
    private String return_code;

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
         * No element type is fixed for tasks here.
         */
        private Object tasks;

        public Object getTasks() {
            return tasks;
        }

        public void setTasks(Object tasks) {
            this.tasks = tasks;
        }
    }
}
