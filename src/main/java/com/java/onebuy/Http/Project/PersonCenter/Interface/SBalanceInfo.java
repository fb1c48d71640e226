/*
 * Extends BaseInfo; showList1 receives the BalanceListBean list nested in PBalanceModel.DataBean,
 * and showBalance receives the balance as a string, not a number.
 */
package com.java.onebuy.Http.Project.PersonCenter.Interface;

import com.java.onebuy.Base.MVP.BaseInfo;
import com.java.onebuy.Http.Data.Response.Person.PBalanceModel;

import java.util.List;

public interface SBalanceInfo extends BaseInfo {
    void showNotice(String message);

    void loginOut();

    void showList1(List<PBalanceModel.DataBean.BalanceListBean> mList);

    void showBalance(String balance);

}
