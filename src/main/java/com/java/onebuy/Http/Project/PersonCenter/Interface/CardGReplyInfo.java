/*
 * Extends BaseInfo; showGList delivers a typed list of CardGReplyModel.DataBean items, with a
 * string notice callback and loginOut beside it.
 */
package com.java.onebuy.Http.Project.PersonCenter.Interface;

import com.java.onebuy.Base.MVP.BaseInfo;
import com.java.onebuy.Http.Data.Response.Person.CardGReplyModel;

import java.util.List;

public interface CardGReplyInfo extends BaseInfo {
    void showGList(List<CardGReplyModel.DataBean> list);

    void showNotice(String notice);

    void loginOut();

}
