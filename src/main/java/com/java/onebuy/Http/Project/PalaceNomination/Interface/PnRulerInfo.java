/*
 * View callbacks for rules: a start and stop time with a list of rule lines, a message, or logout.
 */
package com.java.onebuy.Http.Project.PalaceNomination.Interface;

import com.java.onebuy.Base.MVP.BaseInfo;

import java.util.List;

public interface PnRulerInfo extends BaseInfo {
    void showRuler(String startTime,String stopTime,List<String> data);
    void showNotice(String err);
    void loginOut();
}
