/*
 * Extends BaseInfo with three callbacks: showMessage and showNotice each take one string, and
 * loginOut takes none.
 */
package com.java.onebuy.Http.Project.PersonCenter.Interface;

import com.java.onebuy.Base.MVP.BaseInfo;

public interface MoreShareInfo extends BaseInfo {
    void showMessage(String share);

    void showNotice(String notice);

    void loginOut();

}
