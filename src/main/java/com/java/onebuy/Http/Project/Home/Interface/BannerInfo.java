/*
 * Redeclares BaseInfo's onSuccess(Object) and adds one callback that takes a single String.
 */
package com.java.onebuy.Http.Project.Home.Interface;

import com.java.onebuy.Base.MVP.BaseInfo;

public interface BannerInfo extends BaseInfo {
    @Override
    void onSuccess(Object object);
    void showNotice(String msg);
}
