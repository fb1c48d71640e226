/*
 * View callbacks for a struggle check: a dialog message, allowed, not allowed with a type, or
 * loginOut.
 */
package com.java.onebuy.Http.Project.Game.Interface;

import com.java.onebuy.Base.MVP.BaseInfo;

public interface GameStruggleInfo extends BaseInfo {
    void showDialog(String msg);

    void canStruggle();

    void canntStruggle(String type);

    void loginOut();
}
