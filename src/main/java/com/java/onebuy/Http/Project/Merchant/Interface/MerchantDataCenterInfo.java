/*
 * View callbacks for the merchant data-center screen, extending BaseInfo. showData takes task rows
 * together with detail rows grouped as a list of lists, while showTask and showDetail each take
 * one part alone.
 */
package com.java.onebuy.Http.Project.Merchant.Interface;

import com.java.onebuy.Base.MVP.BaseInfo;
import com.java.onebuy.Http.Data.Response.Merchant.MerchantDataCenterModel;

import java.util.List;

public interface MerchantDataCenterInfo extends BaseInfo {
    //退出
    void loginOut();
    //页面展示数据
    void showData(List<MerchantDataCenterModel.ResultBean.TaskBean> todayTaskList, List<List<MerchantDataCenterModel.ResultBean.DetailBean>> detailBeanList);
    //任务数据
    void showTask(List<MerchantDataCenterModel.ResultBean.TaskBean> todayTaskList);
    //明细数据
    void showDetail(List<List<MerchantDataCenterModel.ResultBean.DetailBean>> detailBeanList);
    //更新界面
    void showUT(String T,String U);

}
