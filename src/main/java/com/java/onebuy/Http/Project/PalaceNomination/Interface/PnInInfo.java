/*
 * View callbacks for a user profile: showInfos takes eight string fields in a fixed order, or else
 * a message or a logout.
 */
package com.java.onebuy.Http.Project.PalaceNomination.Interface;

import com.java.onebuy.Base.MVP.BaseInfo;

public interface PnInInfo extends BaseInfo {
    void showInfos(String userImg, String username, String power, String value, String nextValue, String blockade, String totalGameRecord, String totalGameRate);
    void showNotice(String err);
    void loginOut();
}
