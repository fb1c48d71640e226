/*
 * Extends BaseInfo with three callbacks: showNotice taking a string, plus parameterless loginOut
 * and showMessage.
 */
package com.java.onebuy.Http.Project.PersonCenter.Interface;

import com.java.onebuy.Base.MVP.BaseInfo;

public interface ClearMessageInfo extends BaseInfo {
    void showNotice(String notice);

    void loginOut();

    void showMessage();

}
