/*
 * View callbacks for phone binding: a notice message and a finish signal.
 */
package com.java.onebuy.Http.Project.Login.Interface;

import com.java.onebuy.Base.MVP.BaseInfo;

public interface BindPhoneInfo extends BaseInfo {

    void showFinish();

    void showNotice(String msg);

}
