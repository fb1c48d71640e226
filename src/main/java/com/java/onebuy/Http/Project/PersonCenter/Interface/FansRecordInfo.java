/*
 * Extends BaseInfo with one callback receiving two strings, aboutbean first and allnum second.
 */
package com.java.onebuy.Http.Project.PersonCenter.Interface;

import com.java.onebuy.Base.MVP.BaseInfo;

public interface FansRecordInfo extends BaseInfo {
    void getFansRecordData(String aboutbean, String allnum);
}
