/*
 * Extends BaseInfo with one callback that receives a single BenefitsReplyDiggModel.DataBean rather
 * than a list.
 */
package com.java.onebuy.Http.Project.Home.Interface;

import com.java.onebuy.Base.MVP.BaseInfo;
import com.java.onebuy.Http.Data.Response.Home.Fragments.BenefitsReplyDiggModel;

public interface BenefitsReplyDiggInfo extends BaseInfo {

    void getReplyDiggData(BenefitsReplyDiggModel.DataBean diggBean);
}
