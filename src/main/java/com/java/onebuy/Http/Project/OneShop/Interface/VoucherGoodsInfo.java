/*
 * View contract that receives an untyped goods list and notice text.
 */
package com.java.onebuy.Http.Project.OneShop.Interface;

import com.java.onebuy.Base.MVP.BaseInfo;

import java.util.List;

public interface VoucherGoodsInfo extends BaseInfo {
    void showLists(List list);
    void showNotice(String str);
}
