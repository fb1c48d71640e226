/*
 * View callback for the version check; the four strings are status, info, Christmas flag and
 * Christmas link from the reply.
 */
package com.java.onebuy.Http.Project.Task.Interface;

import com.java.onebuy.Base.MVP.BaseInfo;

public interface VersionCodeInfo extends BaseInfo{
    //data
    void showVersions(String status,String condition,String chris,String christmasLink);
}
