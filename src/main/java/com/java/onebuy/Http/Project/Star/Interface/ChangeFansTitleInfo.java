/*
 * Adds no methods to BannerInfo; ChangeFansTitlePresenter drives it only through the inherited
 * showTips.
 */
package com.java.onebuy.Http.Project.Star.Interface;

import com.java.onebuy.Http.Project.Home.Interface.BannerInfo;

public interface ChangeFansTitleInfo extends BannerInfo {

}
