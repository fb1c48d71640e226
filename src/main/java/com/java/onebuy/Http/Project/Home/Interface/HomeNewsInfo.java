/*
 * Extends BaseInfo with one callback that delivers a list of HomeNewsModel.DataBean entries.
 */
package com.java.onebuy.Http.Project.Home.Interface;

import com.java.onebuy.Base.MVP.BaseInfo;
import com.java.onebuy.Http.Data.Response.Home.Fragments.HomeNewsModel;

import java.util.List;

public interface HomeNewsInfo extends BaseInfo {

    void getNewsData(List<HomeNewsModel.DataBean> mBean);
}
