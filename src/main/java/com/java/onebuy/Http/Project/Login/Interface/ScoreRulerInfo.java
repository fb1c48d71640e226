/*
 * View contract for a notice message and a data string passed to showMessage.
 */
package com.java.onebuy.Http.Project.Login.Interface;

import com.java.onebuy.Base.MVP.BaseInfo;

public interface ScoreRulerInfo extends BaseInfo {
    void showNotice(String msg);
    void showMessage(String data);
}
