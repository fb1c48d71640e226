/*
 * View contract that adds only a notice-message callback to BaseInfo.
 */
package com.java.onebuy.Http.Project.Login.Interface;

import com.java.onebuy.Base.MVP.BaseInfo;

public interface CodeInfo extends BaseInfo {
    void showNotice(String msg);
}
