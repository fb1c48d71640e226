/*
 * Extends BaseInfo with a single callback that takes one String.
 */
package com.java.onebuy.Http.Project.Home.Interface;

import com.java.onebuy.Base.MVP.BaseInfo;

public interface AllInfo extends BaseInfo {
    void showNotice(String msg);
}
