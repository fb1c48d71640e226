/*
 * Extends BaseInfo with a single callback, getFansCreateMsg, which receives one string.
 */
package com.java.onebuy.Http.Project.PersonCenter.Interface;

import com.java.onebuy.Base.MVP.BaseInfo;

public interface FansCreateInfo extends BaseInfo {
    void getFansCreateMsg(String msg);
}
