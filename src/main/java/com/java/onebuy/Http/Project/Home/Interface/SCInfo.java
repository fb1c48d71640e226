/*
 * Extends BaseInfo; showSCList takes a raw List, so the compiler does not check the element type.
 */
package com.java.onebuy.Http.Project.Home.Interface;

import com.java.onebuy.Base.MVP.BaseInfo;

import java.util.List;

public interface SCInfo extends BaseInfo {

    void showSCList(List list);

    void showNotice(String mag);
}
