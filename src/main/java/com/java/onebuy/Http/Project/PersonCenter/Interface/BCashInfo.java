/*
 * Extends BaseInfo with four callbacks; showMessage and showAl each receive one string, while
 * showSc and loginOut take nothing.
 */
package com.java.onebuy.Http.Project.PersonCenter.Interface;

import com.java.onebuy.Base.MVP.BaseInfo;

public interface BCashInfo extends BaseInfo {
    void showSc();

    void showMessage(String amount);

    void showAl(String al);

    void loginOut();
}
