/*
 * View callbacks for the score product list. Page 1 replaces the list, later pages append, and
 * empty results pick noProducts or hasNoMoreProducts.
 */
package com.java.onebuy.Http.Project.ScoreMall.Interface;

import com.java.onebuy.Base.MVP.BaseInfo;
import com.java.onebuy.Http.Bean.ProductBean;

import java.util.List;

public interface ScoreProductListInfo extends BaseInfo {

    void initProductListDataRest(List<ProductBean> productBeans);

    void initProductListDataAdd(List<ProductBean> productBeans);

    void noProducts();

    void hasNoMoreProducts();
}
