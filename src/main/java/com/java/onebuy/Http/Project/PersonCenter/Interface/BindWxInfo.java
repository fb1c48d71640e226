/*
 * Extends BaseInfo with a string notice callback plus parameterless loginOut and showRefresh
 * hooks.
 */
package com.java.onebuy.Http.Project.PersonCenter.Interface;

import com.java.onebuy.Base.MVP.BaseInfo;

public interface BindWxInfo extends BaseInfo {

    void showNotice(String notice);

    void loginOut();

    void showRefresh();

}
