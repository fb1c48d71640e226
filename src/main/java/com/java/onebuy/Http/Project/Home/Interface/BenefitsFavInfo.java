/*
 * Extends BaseInfo with one callback that takes a single String.
 */
package com.java.onebuy.Http.Project.Home.Interface;

import com.java.onebuy.Base.MVP.BaseInfo;

public interface BenefitsFavInfo extends BaseInfo {

    void showFavs(String msg);
}
