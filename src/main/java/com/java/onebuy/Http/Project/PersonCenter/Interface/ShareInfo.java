/*
 * Extends BaseInfo with showShare, taking a url string, and parameterless loginOut; it has no
 * notice callback.
 */
package com.java.onebuy.Http.Project.PersonCenter.Interface;

import com.java.onebuy.Base.MVP.BaseInfo;

public interface ShareInfo extends BaseInfo {
    void showShare(String url);

    void loginOut();
}
