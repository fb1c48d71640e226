/*
 * Extends BaseInfo with two callbacks that each take a single String.
 */
package com.java.onebuy.Http.Project.Home.Interface;

import com.java.onebuy.Base.MVP.BaseInfo;

public interface IsMerchantInfo extends BaseInfo {

    void showNotice(String msg);

    void showStatus(String msg);
}
