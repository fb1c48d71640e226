/*
 * Extends BaseInfo with a two-String showSign and a one-String showNotice.
 */
package com.java.onebuy.Http.Project.Home.Interface;

import com.java.onebuy.Base.MVP.BaseInfo;

public interface TsigninInfo extends BaseInfo {

    void showSign(String data,String data1);

    void showNotice(String msg);
}
