/*
 * View callbacks for creating a game: success, a message, a dialog with no arguments, or loginOut.
 */
package com.java.onebuy.Http.Project.Game.Interface;

import com.java.onebuy.Base.MVP.BaseInfo;

public interface GameCreateInfo extends BaseInfo {
    void createSuccess();

    void loginOut();

    void showMsg(String message);

    void showDialog1();
}
