/*
 * View callbacks for struggle list results: one method shows a list of ResultBean items, one adds
 * more, and loginOut.
 */
package com.java.onebuy.Http.Project.Game.Interface;

import com.java.onebuy.Base.MVP.BaseInfo;
import com.java.onebuy.Http.Data.Response.Game.GameStruggleListModel;

import java.util.List;

public interface GameStruggleListInfo extends BaseInfo {
    void showStruggleListData(List<GameStruggleListModel.ResultBean> list);

    void showStruggleListAddData(List<GameStruggleListModel.ResultBean> list);

    void loginOut();
}
