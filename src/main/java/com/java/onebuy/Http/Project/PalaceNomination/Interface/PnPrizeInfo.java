/*
 * View callbacks for a prize: its name, an error message, or logout.
 */
package com.java.onebuy.Http.Project.PalaceNomination.Interface;

import com.java.onebuy.Base.MVP.BaseInfo;

public interface PnPrizeInfo extends BaseInfo {
    void showPrize(String name);
    void showNotice(String err);
    void loginOut();
}
