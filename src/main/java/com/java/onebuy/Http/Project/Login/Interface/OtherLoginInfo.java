/*
 * View contract with a notice callback and getFtoken, which receives an extra string.
 */
package com.java.onebuy.Http.Project.Login.Interface;

import com.java.onebuy.Base.MVP.BaseInfo;

public interface OtherLoginInfo extends BaseInfo {
    public void showNotice(String msg);
    public void getFtoken(String extra);
}
