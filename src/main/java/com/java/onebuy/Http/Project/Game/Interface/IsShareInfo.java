/*
 * View callbacks receiving a share flag as a string, a message, or loginOut.
 */
package com.java.onebuy.Http.Project.Game.Interface;

import com.java.onebuy.Base.MVP.BaseInfo;

public interface IsShareInfo extends BaseInfo {
    void loginOut();

    void showIsShare(String value);           

    void showMessage(String msg);
}
