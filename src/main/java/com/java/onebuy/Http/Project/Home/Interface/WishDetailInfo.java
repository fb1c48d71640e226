/*
 * Extends BaseInfo with one callback that delivers a list of WishDetailModel.DataBean entries.
 */
package com.java.onebuy.Http.Project.Home.Interface;

import com.java.onebuy.Base.MVP.BaseInfo;
import com.java.onebuy.Http.Data.Response.Home.Fragments.WishDetailModel;

import java.util.List;

public interface WishDetailInfo extends BaseInfo {

    void getWishDetailData(List<WishDetailModel.DataBean> mBean);
}
