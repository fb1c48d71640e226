/*
 * View callbacks receiving a point string and an image string, a message, or loginOut.
 */
package com.java.onebuy.Http.Project.Game.Interface;

import com.java.onebuy.Base.MVP.BaseInfo;

public interface ArenaDetailInfo extends BaseInfo{
    void showMessage(String msg);

    void showDetailData(String point, String img);

    void loginOut();
}
