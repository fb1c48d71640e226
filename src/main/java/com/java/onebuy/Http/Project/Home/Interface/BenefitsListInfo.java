/*
 * Extends BaseInfo with one callback that delivers a list of BenefitsListModel.DataBean entries to
 * the implementer.
 */
package com.java.onebuy.Http.Project.Home.Interface;

import com.java.onebuy.Base.MVP.BaseInfo;
import com.java.onebuy.Http.Data.Response.Home.Fragments.BenefitsListModel;

import java.util.List;

public interface BenefitsListInfo extends BaseInfo {

    void getBenefitsListData(List<BenefitsListModel.DataBean> mBean);
}
