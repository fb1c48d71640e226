/*
 * Extends BaseInfo with one callback that receives a single BenefitsReplyModel.DataBean.
 */
package com.java.onebuy.Http.Project.Home.Interface;

import com.java.onebuy.Base.MVP.BaseInfo;
import com.java.onebuy.Http.Data.Response.Home.Fragments.BenefitsReplyModel;

public interface BenefitsReplyInfo extends BaseInfo {

    void getAddReplyData(BenefitsReplyModel.DataBean mDataBean);
}
