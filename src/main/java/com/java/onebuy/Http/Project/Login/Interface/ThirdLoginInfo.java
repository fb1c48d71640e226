/*
 * View contract with a notice, a parameterless showJiG signal and a URL string for showRedPackage.
 */
package com.java.onebuy.Http.Project.Login.Interface;

import com.java.onebuy.Base.MVP.BaseInfo;

public interface ThirdLoginInfo extends BaseInfo {
    void showNotice(String msg);
    void showJiG();
    void showRedPackage(String url);
}
