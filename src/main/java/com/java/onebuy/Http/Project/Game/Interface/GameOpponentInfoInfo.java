/*
 * View callback that receives one GameOpponentDetailBean holding the opponent details to display.
 */
package com.java.onebuy.Http.Project.Game.Interface;

import com.java.onebuy.Base.MVP.BaseInfo;
import com.java.onebuy.Bean.GameOpponentDetailBean;

public interface GameOpponentInfoInfo extends BaseInfo {
    void showOpponentInfoData(GameOpponentDetailBean bean);
}
