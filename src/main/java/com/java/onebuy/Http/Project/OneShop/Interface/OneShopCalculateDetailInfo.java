/*
 * View contract that receives an image URL, user, code, time and join list in one call.
 */
package com.java.onebuy.Http.Project.OneShop.Interface;

import com.java.onebuy.Base.MVP.BaseInfo;
import com.java.onebuy.Http.Data.Response.OneShop.OneShopCalculateModel;

import java.util.List;

public interface OneShopCalculateDetailInfo extends BaseInfo {
    void initData(String imgurl, String user, String code, String time, List<OneShopCalculateModel.DataBean.JoinInfoBean> list);
}
