/*
 * Extends BaseInfo with callbacks; showMessage takes CardDetailModel's DataBean, while
 * showPostList takes a raw, untyped List, so implementers must cast its elements themselves.
 */
package com.java.onebuy.Http.Project.PersonCenter.Interface;

import com.java.onebuy.Base.MVP.BaseInfo;
import com.java.onebuy.Http.Data.Response.Person.CardDetailModel;

import java.util.List;

public interface CardDetailsInfo extends BaseInfo {
    void showMessage(CardDetailModel.DataBean data);

    void showPostList(List mList);

    void showNotice(String notice);

    void loginOut();

}
