/*
 * Extends BaseInfo with one callback that delivers a list of WishWallModel.DataBean entries.
 */
package com.java.onebuy.Http.Project.Home.Interface;

import com.java.onebuy.Base.MVP.BaseInfo;
import com.java.onebuy.Http.Data.Response.Home.Fragments.WishWallModel;

import java.util.List;

public interface WishWallInfo extends BaseInfo {
    void getWishWallData(List<WishWallModel.DataBean> mBean);
}
