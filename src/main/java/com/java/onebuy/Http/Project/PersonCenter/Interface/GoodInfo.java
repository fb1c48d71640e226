/*
 * Extends BaseInfo; showList delivers GoodModel.DataBean items, not GoodsModel ones, alongside a
 * string notice callback and parameterless loginOut.
 */
package com.java.onebuy.Http.Project.PersonCenter.Interface;

import com.java.onebuy.Base.MVP.BaseInfo;
import com.java.onebuy.Http.Data.Response.Person.GoodModel;

import java.util.List;

public interface GoodInfo extends BaseInfo {
    void showNotice(String notice);

    void loginOut();

    void showList(List<GoodModel.DataBean> dataBeans);
}
