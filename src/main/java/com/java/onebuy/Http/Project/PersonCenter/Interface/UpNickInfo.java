/*
 * Extends BaseInfo; nextDialog takes two strings, next then nick, beside parameterless showFinish,
 * notice and loginOut callbacks.
 */
package com.java.onebuy.Http.Project.PersonCenter.Interface;

import com.java.onebuy.Base.MVP.BaseInfo;

public interface UpNickInfo extends BaseInfo {
    void showFinish();

    void showNotice(String notice);

    void nextDialog(String next, String nick);

    void loginOut();

}
