/*
 * Extends BaseInfo; showltList takes a raw List, so the compiler does not check the element type.
 */
package com.java.onebuy.Http.Project.Home.Interface;

import com.java.onebuy.Base.MVP.BaseInfo;

import java.util.List;

public interface LTInfo extends BaseInfo {

    void showNotice(String msg);

    void showltList(List models);
}
