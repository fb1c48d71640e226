/*
 * Extends BaseInfo; showMessage receives the whole TransmitModel.DataBean rather than separate
 * strings, beside notice and loginOut callbacks.
 */
package com.java.onebuy.Http.Project.PersonCenter.Interface;

import com.java.onebuy.Base.MVP.BaseInfo;
import com.java.onebuy.Http.Data.Response.Person.TransmitModel;

public interface TransmitInfo extends BaseInfo {
    void showMessage(TransmitModel.DataBean data);

    void showNotice(String notice);

    void loginOut();
}
