/*
 * Extends BaseInfo with a one-String showNotice and a showList that receives
 * CarouselModel.DataBean entries.
 */
package com.java.onebuy.Http.Project.Home.Interface;

import com.java.onebuy.Base.MVP.BaseInfo;
import com.java.onebuy.Http.Data.Response.Home.CarouselModel;

import java.util.List;

public interface CarouselInfo extends BaseInfo {

    void showNotice(String msg);

    void showList(List<CarouselModel.DataBean> lists);
}
