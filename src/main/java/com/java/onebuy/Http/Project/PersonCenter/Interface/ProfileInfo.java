/*
 * Extends BaseInfo; showMessage takes five strings ordered id, photo, news, masters, viewColumn,
 * beside notice and loginOut callbacks.
 */
package com.java.onebuy.Http.Project.PersonCenter.Interface;

import com.java.onebuy.Base.MVP.BaseInfo;

public interface ProfileInfo extends BaseInfo {
    void showNotice(String notice);

    void loginOut();

    void showMessage(String id, String photo, String news, String masters, String viewColumn);

}
