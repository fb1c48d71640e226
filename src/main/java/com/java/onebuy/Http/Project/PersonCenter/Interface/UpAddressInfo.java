/*
 * Extends BaseInfo; nextDialog takes three strings ordered next, nick, value, beside notice and
 * loginOut callbacks.
 */
package com.java.onebuy.Http.Project.PersonCenter.Interface;

import com.java.onebuy.Base.MVP.BaseInfo;

public interface UpAddressInfo extends BaseInfo {
    void nextDialog(String next, String nick, String value);

    void showNotice(String notice);

    void loginOut();

}
