package com.java.onebuy.Http.Data.Response.PalaceNomination;

import java.util.List;

/**
 * Holds an int code, a message and a list of DataBean entries; DataBean declares no fields, so
 * each entry carries no readable data.
 */
public class PnNoticeModel {
    private int code;
    private String message;
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Empty nested type: list elements can be counted but hold nothing.
     */
    public static class DataBean {
    }
}
