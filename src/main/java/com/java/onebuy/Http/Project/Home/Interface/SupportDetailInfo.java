/*
 * Extends BaseInfo with a callback for a single SupportDetailModel.DataBean and a one-String
 * showToastMsg.
 */
package com.java.onebuy.Http.Project.Home.Interface;

import com.java.onebuy.Base.MVP.BaseInfo;
import com.java.onebuy.Http.Data.Response.Home.Fragments.SupportDetailModel;

public interface SupportDetailInfo extends BaseInfo {

    void getSupportDetailData(SupportDetailModel.DataBean mBean);

    void showToastMsg(String msg);
}
