/*
 * View callbacks for a fix request: room and ss ids on success, a separate failure case, a
 * message, or logout.
 */
package com.java.onebuy.Http.Project.PalaceNomination.Interface;

import com.java.onebuy.Base.MVP.BaseInfo;

public interface PnFixInfo extends BaseInfo {
    void showFix(String roomId,String ssId);
    void showFailure();
    void showNotice(String err);
    void loginOut();
}
