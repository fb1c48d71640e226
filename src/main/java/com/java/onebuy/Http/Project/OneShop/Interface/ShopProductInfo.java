/*
 * View contract that receives an untyped list and a notice string.
 */
package com.java.onebuy.Http.Project.OneShop.Interface;

import com.java.onebuy.Base.MVP.BaseInfo;

import java.util.List;

public interface ShopProductInfo extends BaseInfo {
    void showLists(List list);
    void showNotice(String str);
}
