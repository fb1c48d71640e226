/*
 * Extends BaseInfo; nextDialog takes two strings, send then nick, beside notice and loginOut
 * callbacks.
 */
package com.java.onebuy.Http.Project.PersonCenter.Interface;

import com.java.onebuy.Base.MVP.BaseInfo;

public interface UpProfileInfo extends BaseInfo {
    void nextDialog(String send, String nick);

    void showNotice(String notice);

    void loginOut();

}
