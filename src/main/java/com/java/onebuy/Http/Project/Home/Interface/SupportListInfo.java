/*
 * Extends BaseInfo with a one-String showToastMsg and a callback for a list of
 * SupportListModel.DataBean entries.
 */
package com.java.onebuy.Http.Project.Home.Interface;

import com.java.onebuy.Base.MVP.BaseInfo;
import com.java.onebuy.Http.Data.Response.Home.Fragments.SupportListModel;

import java.util.List;

public interface SupportListInfo extends BaseInfo {

    void showToastMsg(String msg);

    void getSupportData(List<SupportListModel.DataBean> mDataBean);
}
