package com.java.onebuy.Http.Data.Request.Task;

public class TaskRequestModel {
    private String limit;
    private String mark;
    private String open_id;
    private String skip;
    private String wei;

    public TaskRequestModel(String limit, String mark, String open_id, String skip, String wei) {
        this.limit = limit;
        this.mark = mark;
        this.open_id = open_id;
        this.skip = skip;
        this.wei = wei;
    }

    public String getLimit() {
        return limit;
    }

    public void setLimit(String limit) {
        this.limit = limit;
    }

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public String getOpen_id() {
        return open_id;
    }

    public void setOpen_id(String open_id) {
        this.open_id = open_id;
    }

    public String getSkip() {
        return skip;
    }

    public void setSkip(String skip) {
        this.skip = skip;
    }

    public String getWei() {
        return wei;
    }

    public void setWei(String wei) {
        this.wei = wei;
    }
}
