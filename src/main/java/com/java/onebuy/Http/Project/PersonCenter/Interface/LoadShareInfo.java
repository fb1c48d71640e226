/*
 * Extends BaseInfo; showMessage takes four strings ordered first, nickName, url, last, and
 * showNotice takes one; there is no loginOut.
 */
package com.java.onebuy.Http.Project.PersonCenter.Interface;

import com.java.onebuy.Base.MVP.BaseInfo;

public interface LoadShareInfo extends BaseInfo {
    void showMessage(String first, String nickName, String url, String last);

    void showNotice(String notice);

}
