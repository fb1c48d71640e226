/*
 * View callbacks that carry no data: only an error message or a logout.
 */
package com.java.onebuy.Http.Project.PalaceNomination.Interface;

import com.java.onebuy.Base.MVP.BaseInfo;

public interface PnTmInfo extends BaseInfo {
    void showNotice(String error);
    void loginOut();
}
