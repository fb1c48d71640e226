/*
 * Extends BaseInfo; showMessage takes five strings in a fixed order, username, address, telphone,
 * posionName, citycode, so swapped arguments still compile.
 */
package com.java.onebuy.Http.Project.PersonCenter.Interface;

import com.java.onebuy.Base.MVP.BaseInfo;

public interface LkAddressInfo extends BaseInfo {
    void showMessage(String username, String address, String telphone,String posionName,String citycode);

    void showNotice(String notice);

    void loginOut();
}
