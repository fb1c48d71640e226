/*
 * View contract for a paged list where Rest replaces the list, Add appends a page, and two calls
 * report no items or no more pages.
 */
package com.java.onebuy.Http.Project.OneShop.Interface;

import com.java.onebuy.Base.MVP.BaseInfo;
import com.java.onebuy.Http.Data.Response.OneShop.OneShopLatestModel;

import java.util.List;

public interface OneShopLatestInfo extends BaseInfo {
    void initProductListDataRest(List<OneShopLatestModel.DataBean> list);
    void initProductListDataAdd(List<OneShopLatestModel.DataBean> list);
    void noLatest();
    void hasNoMoreLatest();
}
