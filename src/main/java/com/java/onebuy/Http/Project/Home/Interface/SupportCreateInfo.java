/*
 * Extends BaseInfo with one callback that takes a single String.
 */
package com.java.onebuy.Http.Project.Home.Interface;

import com.java.onebuy.Base.MVP.BaseInfo;

public interface SupportCreateInfo extends BaseInfo {

    void getSupportCreateMsg(String mag);
}
