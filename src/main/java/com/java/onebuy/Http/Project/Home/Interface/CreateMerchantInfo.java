/*
 * Extends BaseInfo with a one-String callback and a no-argument showFinish.
 */
package com.java.onebuy.Http.Project.Home.Interface;

import com.java.onebuy.Base.MVP.BaseInfo;

public interface CreateMerchantInfo extends BaseInfo {

    void showNotice(String msg);

    void showFinish();
}
