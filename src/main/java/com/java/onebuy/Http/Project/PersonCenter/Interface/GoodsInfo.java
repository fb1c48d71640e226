/*
 * Extends BaseInfo; showList delivers GoodsModel.DataBean items, not GoodModel ones, alongside a
 * string notice callback and parameterless loginOut.
 */
package com.java.onebuy.Http.Project.PersonCenter.Interface;

import com.java.onebuy.Base.MVP.BaseInfo;
import com.java.onebuy.Http.Data.Response.Person.GoodsModel;

import java.util.List;

public interface GoodsInfo extends BaseInfo {
    void showNotice(String notice);

    void loginOut();

    void showList(List<GoodsModel.DataBean> mList);
}
