/*
 * Extends BaseInfo with a one-String callback and a no-argument showDialog.
 */
package com.java.onebuy.Http.Project.Home.Interface;

import com.java.onebuy.Base.MVP.BaseInfo;

public interface DrawInfo extends BaseInfo {

    void showNotice(String msg);

    void showDialog();
}
