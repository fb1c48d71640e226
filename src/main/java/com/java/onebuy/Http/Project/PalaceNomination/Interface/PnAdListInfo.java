/*
 * View callbacks for an untyped list result, an error notice, and a logout.
 */
package com.java.onebuy.Http.Project.PalaceNomination.Interface;

import com.java.onebuy.Base.MVP.BaseInfo;

import java.util.List;

public interface PnAdListInfo extends BaseInfo {
    void showList(List data);
    void showNotice(String err);
    void loginOut();
}
