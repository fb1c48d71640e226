/*
 * Extends BaseInfo; showMessage receives the whole UCenterModel.DataBean rather than separate
 * strings, beside notice and loginOut callbacks.
 */
package com.java.onebuy.Http.Project.PersonCenter.Interface;

import com.java.onebuy.Base.MVP.BaseInfo;
import com.java.onebuy.Http.Data.Response.Person.UCenterModel;

public interface UCenterInfo extends BaseInfo {
    void showMessage(UCenterModel.DataBean data);

    void showNotice(String notice);

    void loginOut();

}
