/*
 * View callbacks for a notice list made of PnNoticeModel data beans, an error message, or a
 * logout.
 */
package com.java.onebuy.Http.Project.PalaceNomination.Interface;

import com.java.onebuy.Base.MVP.BaseInfo;
import com.java.onebuy.Http.Data.Response.PalaceNomination.PnNoticeModel;

import java.util.List;

public interface PnNoticeInfo extends BaseInfo {
    void showList(List<PnNoticeModel.DataBean> data);
    void showNotice(String err);
    void loginOut();
}
