/*
 * Callbacks through which CenterDataCallbackPresenterImpl delivers user data, its four counts as a
 * tab list, notices, or loginOut on code 101.
 */
package com.java.onebuy.Http.Project.Forum.Interface;

import com.java.onebuy.Base.MVP.BaseInfo;
import com.java.onebuy.Http.Data.Response.Forum.CenterDataModel;

import java.util.List;

public interface CenterDataInfo extends BaseInfo {
    void showNotice(String msg);
    void showDataModel(CenterDataModel.DataBean model);
    void showTabList(List tabList);
    void loginOut();
}
