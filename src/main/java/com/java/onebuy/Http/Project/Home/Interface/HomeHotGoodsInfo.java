/*
 * Extends BaseInfo with a callback for a list of HomeHotGoodsModel.DataBean entries and a
 * one-String showNotice callback.
 */
package com.java.onebuy.Http.Project.Home.Interface;

import com.java.onebuy.Base.MVP.BaseInfo;
import com.java.onebuy.Http.Data.Response.Home.HomeHotGoodsModel;

import java.util.List;

public interface HomeHotGoodsInfo extends BaseInfo {
    //首页热点商品
    void showHomeHotData(List<HomeHotGoodsModel.DataBean> lists);

    void showNotice(String msg);
}
