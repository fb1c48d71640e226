/*
 * View callbacks for a notice, an int for remeberMsg and a URL string.
 */
package com.java.onebuy.Http.Project.Login.Interface;

import com.java.onebuy.Base.MVP.BaseInfo;

public interface LoginInfo extends BaseInfo {
    void showNotice(String msg);
    void remeberMsg(int remenber);
    void showRedPackage(String url);
}
