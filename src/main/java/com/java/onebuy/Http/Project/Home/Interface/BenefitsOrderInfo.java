/*
 * Extends BaseInfo with one callback that delivers a list of BenefitsOrderModel.DataBean entries
 * to the implementer.
 */
package com.java.onebuy.Http.Project.Home.Interface;

import com.java.onebuy.Base.MVP.BaseInfo;
import com.java.onebuy.Http.Data.Response.Home.Fragments.BenefitsOrderModel;

import java.util.List;

public interface BenefitsOrderInfo extends BaseInfo {

    void getBenefitsOrderData(List<BenefitsOrderModel.DataBean> mBeans);
}
