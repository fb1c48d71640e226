/*
 * Extends BaseInfo; showList receives the PointListBean list nested in PScoreModel.DataBean, and
 * showPoint receives the points as a string, not a number.
 */
package com.java.onebuy.Http.Project.PersonCenter.Interface;

import com.java.onebuy.Base.MVP.BaseInfo;
import com.java.onebuy.Http.Data.Response.Person.PScoreModel;

import java.util.List;

public interface SPonitInfo extends BaseInfo {
    void showNotice(String message);

    void loginOut();

    void showList(List<PScoreModel.DataBean.PointListBean> mList);

    void showPoint(String points);
}
