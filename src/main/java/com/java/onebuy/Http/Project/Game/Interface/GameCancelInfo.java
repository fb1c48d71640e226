/*
 * View callbacks for cancelling a game: a success notice or loginOut.
 */
package com.java.onebuy.Http.Project.Game.Interface;

import com.java.onebuy.Base.MVP.BaseInfo;

public interface GameCancelInfo extends BaseInfo {
    void loginOut();

    void cancelSuccess();
}
