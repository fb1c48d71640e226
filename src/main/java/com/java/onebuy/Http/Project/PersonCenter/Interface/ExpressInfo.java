/*
 * Extends BaseInfo; showMessage receives three strings in the order add, photo, number, and
 * showList receives the ExpressInfoBean list nested in GoodsExpressModel.DataBean.
 */
package com.java.onebuy.Http.Project.PersonCenter.Interface;

import com.java.onebuy.Base.MVP.BaseInfo;
import com.java.onebuy.Http.Data.Response.Person.GoodsExpressModel;

import java.util.List;

public interface ExpressInfo extends BaseInfo {
    void showNotice(String notice);

    void loginOut();

    void showMessage(String add, String photo, String number);

    void showList(List<GoodsExpressModel.DataBean.ExpressInfoBean> list);
}
