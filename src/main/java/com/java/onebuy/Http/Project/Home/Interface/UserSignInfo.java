/*
 * Extends BaseInfo with five callbacks: two take no arguments (showRefresh and loginOut), two take
 * one String, and showMessages takes three.
 */
package com.java.onebuy.Http.Project.Home.Interface;

import com.java.onebuy.Base.MVP.BaseInfo;

public interface UserSignInfo extends BaseInfo {

    void showRefresh();

    void showDialog(String msg);

    void showMessages(String msg,String data,String data1);

    void showNotice(String msg);

    void loginOut();
}
