/*
 * View callbacks that take the data items from a GameListModel reply, or loginOut.
 */
package com.java.onebuy.Http.Project.Game.Interface;

import com.java.onebuy.Base.MVP.BaseInfo;
import com.java.onebuy.Http.Data.Response.Game.GameListModel;

import java.util.List;

public interface GameListInfo extends BaseInfo {
    void showList(List<GameListModel.DataBean> data);

    void loginOut();
}
