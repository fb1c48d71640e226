/*
 * View callbacks for the merchant plan list that receive MyStartedTaskModel lists separately for
 * loading more and for refreshing, plus a logout hook, extending BaseInfo.
 */
package com.java.onebuy.Http.Project.Merchant.Interface;

import com.java.onebuy.Base.MVP.BaseInfo;
import com.java.onebuy.Http.Data.Response.Merchant.MerchantPlanListModel;

import java.util.List;

public interface MerchantPlanListInfo extends BaseInfo {
    //获取加载更多
    void getAddMerchantPlanListData(List<MerchantPlanListModel.MyStartedTaskModel> myStartedTaskModels);
    //获取刷新数据
    void getFreshMerchantPlanListData(List<MerchantPlanListModel.MyStartedTaskModel> myStartedTaskModels);
    //退出
    void loginOut();
}
