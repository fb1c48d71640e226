/*
 * Callback contract extending BaseInfo that hands the implementer a single
 * BenefitsDetailModel.DataBean, not a list.
 */
package com.java.onebuy.Http.Project.Home.Interface;

import com.java.onebuy.Base.MVP.BaseInfo;
import com.java.onebuy.Http.Data.Response.Home.Fragments.BenefitsDetailModel;

public interface BenefitsDetailInfo extends BaseInfo {

    void getBenefitsDetailData(BenefitsDetailModel.DataBean mBean);
}
