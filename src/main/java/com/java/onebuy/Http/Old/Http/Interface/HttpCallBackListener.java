/*
 * Receives a result object, a message or a code, each with an int tag.
 */
package com.java.onebuy.Http.Old.Http.Interface;

public interface HttpCallBackListener {
    void getData(Object obj, int model);

    void showToast(String msg, int type);

    void checkCode(int code, int type, String[] url);
}
