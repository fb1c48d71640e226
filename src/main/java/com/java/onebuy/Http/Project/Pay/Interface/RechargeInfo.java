/*
 * View callbacks for recharge results: payment data for either channel, or logout.
 */
package com.java.onebuy.Http.Project.Pay.Interface;

import com.java.onebuy.Base.MVP.BaseInfo;

public interface RechargeInfo extends BaseInfo
{
    void onWXRecharge(String data);

    void onALiRecharge(String data);

    void loginOut();

    void show101(String data);
}
