/*
 * View contract that receives an untyped category list and notice text.
 */
package com.java.onebuy.Http.Project.OneShop.Interface;

import com.java.onebuy.Base.MVP.BaseInfo;

import java.util.List;

public interface VoucherCategoryInfo extends BaseInfo {
    void showList(List list);
    void showNotice(String str);
}
