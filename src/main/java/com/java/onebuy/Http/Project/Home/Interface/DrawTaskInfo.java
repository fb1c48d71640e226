/*
 * Extends BaseInfo with one String callback and two no-argument ones, showSc and logout.
 */
package com.java.onebuy.Http.Project.Home.Interface;

import com.java.onebuy.Base.MVP.BaseInfo;

public interface DrawTaskInfo extends BaseInfo {

    void showSc();

    void showNotice(String msg);

    void logout();
}
