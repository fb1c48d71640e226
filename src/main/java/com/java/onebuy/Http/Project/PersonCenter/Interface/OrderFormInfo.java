/*
 * Extends BaseInfo; showList delivers a typed list of OrderFormModel.DataBean items, alongside a
 * string notice callback and parameterless loginOut.
 */
package com.java.onebuy.Http.Project.PersonCenter.Interface;

import com.java.onebuy.Base.MVP.BaseInfo;
import com.java.onebuy.Http.Data.Response.Person.OrderFormModel;

import java.util.List;

public interface OrderFormInfo extends BaseInfo {
    void loginOut();

    void showNotice(String notice);

    void showList(List<OrderFormModel.DataBean> mList);
}
