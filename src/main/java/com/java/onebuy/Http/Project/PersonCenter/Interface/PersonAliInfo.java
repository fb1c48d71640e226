/*
 * Extends BaseInfo; showMessage receives two strings, ali first and real second, beside notice and
 * loginOut callbacks.
 */
package com.java.onebuy.Http.Project.PersonCenter.Interface;

import com.java.onebuy.Base.MVP.BaseInfo;

public interface PersonAliInfo extends BaseInfo {
    void showNotice(String notice);

    void loginOut();

    void showMessage(String ali, String real);

}
