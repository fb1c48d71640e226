/*
 * View callbacks that receive share text or loginOut.
 */
package com.java.onebuy.Http.Project.Game.Interface;

import com.java.onebuy.Base.MVP.BaseInfo;

public interface GameShareInfo extends BaseInfo {
    void showShare(String text);   

    void loginOut();
}
