/*
 * View contract that receives hot search terms as an array.
 */
package com.java.onebuy.Http.Project.OneShop.Interface;

import com.java.onebuy.Base.MVP.BaseInfo;

public interface OneShopHotSearchInfo extends BaseInfo {
    void initHotSearchData(String[] hotSearchData);
}
