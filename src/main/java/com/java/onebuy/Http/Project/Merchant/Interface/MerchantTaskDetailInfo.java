/*
 * View callbacks for merchant task detail, extending BaseInfo, with three entry points that each
 * take a list of InfoBean records (load more, refresh and plain fetch) and a logout hook.
 */
package com.java.onebuy.Http.Project.Merchant.Interface;

import com.java.onebuy.Base.MVP.BaseInfo;
import com.java.onebuy.Http.Data.Response.Merchant.MerchantTaskDetailModel;

import java.util.List;

public interface MerchantTaskDetailInfo extends BaseInfo {
    //加载更多
    void getDetailAddData(List<MerchantTaskDetailModel.ResultBean.InfoBean> infoBeans);
    //刷新数据
    void getDetailFreshData(List<MerchantTaskDetailModel.ResultBean.InfoBean> infoBeans);
    //获取数据
    void getDetailData(List<MerchantTaskDetailModel.ResultBean.InfoBean> infoBeans);
    //退出
    void loginOut();
}
