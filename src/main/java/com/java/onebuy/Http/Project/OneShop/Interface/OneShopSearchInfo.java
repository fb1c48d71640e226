/*
 * View contract for paged search results: reset, append, no data or no more data.
 */
package com.java.onebuy.Http.Project.OneShop.Interface;

import com.java.onebuy.Base.MVP.BaseInfo;
import com.java.onebuy.Http.Bean.ProductBean;

import java.util.List;

public interface OneShopSearchInfo extends BaseInfo {
    void initSearchDataReset(List<ProductBean> list);
    void initSearchDataAdd(List<ProductBean> list);
    void noData();
    void hasNoMoreData();
}
