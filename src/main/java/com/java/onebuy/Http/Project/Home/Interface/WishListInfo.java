/*
 * Extends BaseInfo with one callback that delivers a list of WishListModel.DataBean entries.
 */
package com.java.onebuy.Http.Project.Home.Interface;

import com.java.onebuy.Base.MVP.BaseInfo;
import com.java.onebuy.Http.Data.Response.Home.Fragments.WishListModel;

import java.util.List;

public interface WishListInfo extends BaseInfo {

    void getWishListData(List<WishListModel.DataBean> mBean);
}
