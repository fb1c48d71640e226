/*
 * Extends BaseInfo with four callbacks; showDialogMsg receives the MsgBean nested in
 * CardCreateModel's DataBean, while showMessage and loginOut take no arguments.
 */
package com.java.onebuy.Http.Project.PersonCenter.Interface;

import com.java.onebuy.Base.MVP.BaseInfo;
import com.java.onebuy.Http.Data.Response.Person.CardCreateModel;

public interface CardCreateInfo extends BaseInfo {
    void showMessage();

    void showDialogMsg(CardCreateModel.DataBean.MsgBean msgBean);

    void showNotice(String notice);

    void loginOut();

}
