/*
 * View callbacks for a notice, logout success, the logged-out state flag and the message-corner
 * flag.
 */
package com.java.onebuy.Http.Project.Login.Interface;

import com.java.onebuy.Base.MVP.BaseInfo;

public interface LoginOutInfo extends BaseInfo {
    void loginOutSuccess();
    void loginOrOut(boolean flag);
    void showNotice(String msg);
    void showMsgCorner(boolean flag);
}
