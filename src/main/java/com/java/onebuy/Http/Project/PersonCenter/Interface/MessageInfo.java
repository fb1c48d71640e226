/*
 * Extends BaseInfo; showList delivers a typed list of MessageModel.DataBean items, alongside a
 * string notice callback and parameterless loginOut.
 */
package com.java.onebuy.Http.Project.PersonCenter.Interface;

import com.java.onebuy.Base.MVP.BaseInfo;
import com.java.onebuy.Http.Data.Response.Person.MessageModel;

import java.util.List;

public interface MessageInfo extends BaseInfo {
    void showNotice(String notice);

    void loginOut();

    void showList(List<MessageModel.DataBean> dataBeans);
}
