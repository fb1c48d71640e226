/*
 * Extends BaseInfo with a single callback, getCreates, which receives one string.
 */
package com.java.onebuy.Http.Project.PersonCenter.Interface;

import com.java.onebuy.Base.MVP.BaseInfo;

public interface FansCreatesInfo extends BaseInfo{
    void getCreates(String msg);
}
