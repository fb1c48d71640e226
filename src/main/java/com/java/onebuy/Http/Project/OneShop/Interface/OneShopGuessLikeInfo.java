/*
 * View contract that receives a list of suggested products.
 */
package com.java.onebuy.Http.Project.OneShop.Interface;

import com.java.onebuy.Base.MVP.BaseInfo;
import com.java.onebuy.Http.Bean.ProductBean;

import java.util.List;

public interface OneShopGuessLikeInfo extends BaseInfo {
    void initGuessLikeData(List<ProductBean> list);
}
