/*
 * View callbacks for each order outcome: payment launch data, success, a code-1 message, or a
 * forced logout.
 */
package com.java.onebuy.Http.Project.Pay.Interface;

import com.java.onebuy.Base.MVP.BaseInfo;

/**
 * 充值订单
 */

public interface OrderInfo extends BaseInfo
{
    void onWXRecharge(String data);

    void onALiRecharge(String data);

    void onPaySuccess();

    void onShowNoScore(String data);

    void loginOut();

    void show101(String data);
}
