/*
 * Extends BaseInfo with two callbacks that each take a single String.
 */
package com.java.onebuy.Http.Project.Home.Interface;

import com.java.onebuy.Base.MVP.BaseInfo;

public interface SupportFavInfo extends BaseInfo {

    void showToastMsg(String msg);

    void showFavs(String msg);
}
