/*
 * View callbacks receiving one page of untyped list items, or loginOut.
 */
package com.java.onebuy.Http.Project.Game.Interface;

import com.java.onebuy.Base.MVP.BaseInfo;

import java.util.List;

public interface ArenaDetailsInfo extends BaseInfo {
    void showLists(List list);

    void loginOut();
}
