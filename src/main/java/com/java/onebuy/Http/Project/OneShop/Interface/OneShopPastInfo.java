/*
 * View contract for a paged list: replace with Rest, append with Add, and report empty or
 * exhausted results.
 */
package com.java.onebuy.Http.Project.OneShop.Interface;

import com.java.onebuy.Base.MVP.BaseInfo;
import com.java.onebuy.Http.Data.Response.OneShop.OneShopPastModel;

import java.util.List;

public interface OneShopPastInfo extends BaseInfo {
    void onListDataRest(List<OneShopPastModel.DataBean> list);
    void onListDataAdd(List<OneShopPastModel.DataBean> list);
    void noList();
    void hasNoMoreList();
}
