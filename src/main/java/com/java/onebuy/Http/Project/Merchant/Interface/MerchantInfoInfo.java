/*
 * View callback that receives three merchant figures as strings, plus a logout hook.
 */
package com.java.onebuy.Http.Project.Merchant.Interface;

import com.java.onebuy.Base.MVP.BaseInfo;

public interface MerchantInfoInfo extends BaseInfo {
    //获取商家信息
    void getMerchantInfoData(String feeByCharge, String paidBot, String consume);
    //退出
    void loginOut();
}
