/*
 * View callbacks a presenter uses to show a reply message or trigger loginOut.
 */
package com.java.onebuy.Http.Project.Game.Interface;

import com.java.onebuy.Base.MVP.BaseInfo;

public interface ARInfo extends BaseInfo {
    void showMessage(String msg);

    void loginOut();
}
