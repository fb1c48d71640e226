/*
 * Extends BaseInfo; showList delivers a typed list of CardListModel.DataBean items, alongside a
 * string notice callback and parameterless loginOut.
 */
package com.java.onebuy.Http.Project.PersonCenter.Interface;

import com.java.onebuy.Base.MVP.BaseInfo;
import com.java.onebuy.Http.Data.Response.Person.CardListModel;

import java.util.List;

public interface CardListInfo extends BaseInfo {
    void showNotice(String notice);

    void loginOut();

    void showList(List<CardListModel.DataBean> list);

}
