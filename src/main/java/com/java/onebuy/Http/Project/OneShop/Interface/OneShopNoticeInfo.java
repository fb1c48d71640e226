/*
 * View contract that receives the notice list as an ArrayList.
 */
package com.java.onebuy.Http.Project.OneShop.Interface;

import com.java.onebuy.Base.MVP.BaseInfo;
import com.java.onebuy.Http.Data.Response.OneShop.OneShopNoticeModel;

import java.util.ArrayList;

public interface OneShopNoticeInfo extends BaseInfo {
    void initNotice(ArrayList<OneShopNoticeModel.DataBean> noticeList);
}
