/*
 * View contract that receives a raw list of categories and notice text.
 */
package com.java.onebuy.Http.Project.OneShop.Interface;

import com.java.onebuy.Base.MVP.BaseInfo;

import java.util.List;

public interface ShopCategoryInfo extends BaseInfo {
    void showList(List list);
    void showNotice(String str);
}
