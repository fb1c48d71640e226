/*
 * Extends BaseInfo; showAvater receives one string and nextDialog two, dialog then msg, beside
 * notice and loginOut callbacks.
 */
package com.java.onebuy.Http.Project.PersonCenter.Interface;

import com.java.onebuy.Base.MVP.BaseInfo;

public interface UpAvaterInfo extends BaseInfo {
    void showAvater(String avater);

    void showNotice(String notice);

    void nextDialog(String dialog, String msg);

    void loginOut();


}
