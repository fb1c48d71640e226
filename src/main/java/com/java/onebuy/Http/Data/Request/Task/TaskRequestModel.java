/*
 * Immutable request holder for five string parameters, limit, mark, open_id, skip and wei, all
 * fixed by the constructor and exposed only through getters.
 */
package com.java.onebuy.Http.Data.Request.Task;

public class TaskRequestModel {
    private String limit;
    private String mark;
    private String open_id;
    private String skip;
    private String wei;

    /**
     * Arguments are taken in the same order as the fields; since all five are strings, swapping
     * two still compiles.
     */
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

    public String getMark() {
        return mark;
    }

    public String getOpen_id() {
        return open_id;
    }

    public String getSkip() {
        return skip;
    }

    public String getWei() {
        return wei;
    }
}
