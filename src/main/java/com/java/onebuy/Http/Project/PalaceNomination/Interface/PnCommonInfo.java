/*
 * View callbacks for PnCommonModel results: showList gets the response's data beans and showNotice
 * an error text, while the presenter calls loginOut instead of either when it sees code 101.
 */
package com.java.onebuy.Http.Project.PalaceNomination.Interface;

import com.java.onebuy.Base.MVP.BaseInfo;
import com.java.onebuy.Http.Data.Response.PalaceNomination.PnCommonModel;

import java.util.List;

public interface PnCommonInfo extends BaseInfo {
    void showList(List<PnCommonModel.DataBean> data);
    void showNotice(String err);
    void loginOut();
}
