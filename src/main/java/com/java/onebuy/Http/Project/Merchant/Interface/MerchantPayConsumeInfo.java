/*
 * View callbacks for merchant consumption records, split into refresh and load-more deliveries of
 * ResultBean lists, plus a logout hook.
 */
package com.java.onebuy.Http.Project.Merchant.Interface;

import com.java.onebuy.Base.MVP.BaseInfo;
import com.java.onebuy.Http.Data.Response.Merchant.MerchantConsumeModel;

import java.util.List;

public interface MerchantPayConsumeInfo extends BaseInfo {
    //获取刷新数据
    void freshData(List<MerchantConsumeModel.ResultBean> resultBeans);
    //获取加载更多
    void addData(List<MerchantConsumeModel.ResultBean> resultBeans);
    //退出
    void loginOut();
}
