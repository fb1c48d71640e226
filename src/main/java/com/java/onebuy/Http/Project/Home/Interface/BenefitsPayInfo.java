/*
 * Extends BaseInfo with six callbacks: two take no arguments (loginOut and onPaySuccess), and the
 * other four each take a single String.
 */
package com.java.onebuy.Http.Project.Home.Interface;

import com.java.onebuy.Base.MVP.BaseInfo;

public interface BenefitsPayInfo extends BaseInfo {

    void loginOut();

    void onWXRecharge(String msg);

    void onALiRecharge(String msg);

    void onPaySuccess();

    void BenefitsPayMsg(String msg);

    void onShowNoScore(String msg);
}
