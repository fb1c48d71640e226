/*
 * View callbacks for game history: six header strings in one call, two list callbacks of
 * ArenaHRBean items, one to show and one to add, plus loginOut.
 */
package com.java.onebuy.Http.Project.Game.Interface;

import com.java.onebuy.Base.MVP.BaseInfo;
import com.java.onebuy.Bean.ArenaHRBean;

import java.util.List;

public interface GameHistoryInfo extends BaseInfo {
    void showGameHistoryData(String head,String num,String win,String fail,String rate,String username);

    void showGameHistoryListData(List<ArenaHRBean> list);

    void showGameHistoryListAddData(List<ArenaHRBean> list);

    void loginOut();
}
