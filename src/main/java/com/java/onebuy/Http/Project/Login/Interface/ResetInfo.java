/*
 * View contract with a notice message and a showLogin signal.
 */
package com.java.onebuy.Http.Project.Login.Interface;

import com.java.onebuy.Base.MVP.BaseInfo;

public interface ResetInfo extends BaseInfo {

    void showLogin();
    void showNotice(String msg);

}
