/*
 * View callbacks for a raw list of enroll-reward data, an error message, or logout.
 */
package com.java.onebuy.Http.Project.PalaceNomination.Interface;

import com.java.onebuy.Base.MVP.BaseInfo;

import java.util.List;

public interface PnEnrollRewardInfo extends BaseInfo {
    void showList(List data);
    void showNotice(String err);
    void loginOut();
}
