/*
 * FDonateCallbackPresenterImpl sends the server message to showNotice on every reply and sends the
 * data bean to showModel only on code 0.
 */
package com.java.onebuy.Http.Project.Forum.Interface;

import com.java.onebuy.Base.MVP.BaseInfo;
import com.java.onebuy.Http.Data.Response.Forum.FDonateModel;

public interface FDonateInfo extends BaseInfo {
    void showNotice(String msg);
    void showModel(FDonateModel.DataBean users);
}
