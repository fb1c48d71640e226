/*
 * View callbacks fed from one arena reply: an untyped info list, the game list for titles, six
 * user stat strings, a message, or loginOut.
 */
package com.java.onebuy.Http.Project.Game.Interface;

import com.java.onebuy.Base.MVP.BaseInfo;
import com.java.onebuy.Http.Data.Response.Game.GameArenaModel;

import java.util.List;

public interface GameArenaInfo extends BaseInfo{
    void showList(List list);

    void showTitle(List<GameArenaModel.DataBean.GameBean> game);

    void showUser(String username, String img, String point, String win, String fail, String rate);

    void showMessage(String msg);

    void loginOut();
}
