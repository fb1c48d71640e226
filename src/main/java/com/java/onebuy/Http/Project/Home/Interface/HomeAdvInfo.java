/*
 * Extends BaseInfo with a callback for a list of HomeAdvModel.DataBean entries and a one-String
 * showNotice.
 */
package com.java.onebuy.Http.Project.Home.Interface;

import com.java.onebuy.Base.MVP.BaseInfo;
import com.java.onebuy.Http.Data.Response.Home.HomeAdvModel;

import java.util.List;

public interface HomeAdvInfo extends BaseInfo {
    //首页广告
    void showHomeAdvList(List<HomeAdvModel.DataBean> lists);

    void showNotice(String msg);
}
