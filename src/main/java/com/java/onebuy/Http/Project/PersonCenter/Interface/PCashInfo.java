/*
 * Extends BaseInfo; showCrash receives a price string and showSuccess a giftname string, beside
 * notice and loginOut callbacks.
 */
package com.java.onebuy.Http.Project.PersonCenter.Interface;

import com.java.onebuy.Base.MVP.BaseInfo;

public interface PCashInfo extends BaseInfo {
    void showCrash(String price);

    void showNotice(String notice);

    void showSuccess(String giftname);

    void loginOut();

}
