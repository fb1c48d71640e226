/*
 * Extends BaseInfo with one callback that delivers a list of BenefitsGetReplyModel.DataBean
 * entries to the implementer.
 */
package com.java.onebuy.Http.Project.Home.Interface;

import com.java.onebuy.Base.MVP.BaseInfo;
import com.java.onebuy.Http.Data.Response.Home.Fragments.BenefitsGetReplyModel;

import java.util.List;

public interface BenefitsGetReplyInfo extends BaseInfo {

    void getBenefitsReplyData(List<BenefitsGetReplyModel.DataBean> mBean);
}
