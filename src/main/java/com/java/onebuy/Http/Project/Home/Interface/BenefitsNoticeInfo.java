/*
 * Extends BaseInfo with one list callback whose DataBean type comes from the Home response
 * package, not Home.Fragments.
 */
package com.java.onebuy.Http.Project.Home.Interface;

import com.java.onebuy.Base.MVP.BaseInfo;
import com.java.onebuy.Http.Data.Response.Home.BenefitsNoticeModel;

import java.util.List;

public interface BenefitsNoticeInfo extends BaseInfo {

    void getBenefitsNoticeData(List<BenefitsNoticeModel.DataBean> mBean);
}
