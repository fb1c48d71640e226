/*
 * View contract with a notice message, and nextAct receiving an extra string and a phone.
 */
package com.java.onebuy.Http.Project.Login.Interface;

import com.java.onebuy.Base.MVP.BaseInfo;

public interface RegisterCheckInfo extends BaseInfo {

    void nextAct(String extra,String phone);
    void showNotice(String msg);

}
