/*
 * View contract for a paged product list that can replace, append, or report no products or no
 * more.
 */
package com.java.onebuy.Http.Project.OneShop.Interface;

import com.java.onebuy.Base.MVP.BaseInfo;
import com.java.onebuy.Http.Bean.ProductBean;

import java.util.List;

public interface OneShopProductListInfo extends BaseInfo {
    void initProductListDataRest(List<ProductBean> list);
    void initProductListDataAdd(List<ProductBean> list);
    void noProducts();
    void hasNoMoreProducts();
}
