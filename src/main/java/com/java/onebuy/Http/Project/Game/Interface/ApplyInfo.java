/*
 * View callbacks for an apply request: a typed dialog, a message, a refresh, or loginOut.
 */
package com.java.onebuy.Http.Project.Game.Interface;

import com.java.onebuy.Base.MVP.BaseInfo;

public interface ApplyInfo extends BaseInfo {
    void showDialog(String msg, String type);
    void showMessage(String msg);

    void refresh();

    void loginOut();
}
