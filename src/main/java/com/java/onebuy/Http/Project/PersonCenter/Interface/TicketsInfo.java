/*
 * Extends BaseInfo; showLists delivers a typed list of TicketsModel.DataBean items, alongside a
 * string notice callback and parameterless loginOut.
 */
package com.java.onebuy.Http.Project.PersonCenter.Interface;

import com.java.onebuy.Base.MVP.BaseInfo;
import com.java.onebuy.Http.Data.Response.Person.TicketsModel;

import java.util.List;

public interface TicketsInfo extends BaseInfo {
    void showNotice(String notice);

    void loginOut();

    void showLists(List<TicketsModel.DataBean> list);
}
