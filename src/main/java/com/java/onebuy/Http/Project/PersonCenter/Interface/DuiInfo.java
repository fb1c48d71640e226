/*
 * Extends BaseInfo with only showNotice, taking a string, and a parameterless diss; it declares no
 * loginOut.
 */
package com.java.onebuy.Http.Project.PersonCenter.Interface;

import com.java.onebuy.Base.MVP.BaseInfo;

public interface DuiInfo extends BaseInfo {
    void showNotice(String message);

    void diss();
}
