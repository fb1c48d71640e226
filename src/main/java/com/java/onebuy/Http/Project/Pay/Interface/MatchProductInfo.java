/*
 * View callback receiving the server-matched cart products with refreshed status and limits.
 */
package com.java.onebuy.Http.Project.Pay.Interface;

import com.java.onebuy.Base.MVP.BaseInfo;
import com.java.onebuy.Http.Bean.ProductBean;

import java.util.List;

public interface MatchProductInfo extends BaseInfo
{
    void onMatchProductInfo(List<ProductBean> data);
}
