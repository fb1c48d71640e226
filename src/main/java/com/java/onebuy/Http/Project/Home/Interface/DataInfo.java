/*
 * Extends BaseInfo, and showMessage passes seven Strings by position, so an implementer must read
 * them in the order the caller passes them.
 */
package com.java.onebuy.Http.Project.Home.Interface;

import com.java.onebuy.Base.MVP.BaseInfo;

public interface DataInfo extends BaseInfo {

    void showMessage(String msg,String data,String data1,String data2,String data3,String data4,String data5);

    void showNotice(String msg);
}
