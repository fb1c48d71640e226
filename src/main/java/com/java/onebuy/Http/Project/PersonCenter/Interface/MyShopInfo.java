/*
 * Extends BaseInfo; showList delivers a typed list of MyShopModel.DataBean items, alongside a
 * string notice callback and parameterless loginOut.
 */
package com.java.onebuy.Http.Project.PersonCenter.Interface;

import com.java.onebuy.Base.MVP.BaseInfo;
import com.java.onebuy.Http.Data.Response.Person.MyShopModel;

import java.util.List;

public interface MyShopInfo extends BaseInfo {
    void showNotice(String message);

    void loginOut();

    void showList(List<MyShopModel.DataBean> mList);
}
