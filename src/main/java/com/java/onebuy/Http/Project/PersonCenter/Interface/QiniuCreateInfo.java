/*
 * Extends BaseInfo; showQiniuMessage receives a token string, alongside a string notice callback
 * and parameterless loginOut.
 */
package com.java.onebuy.Http.Project.PersonCenter.Interface;

import com.java.onebuy.Base.MVP.BaseInfo;

public interface QiniuCreateInfo extends BaseInfo {
    void showQiniuMessage(String qiniuToken);

    void showNotice(String notice);

    void loginOut();
}
