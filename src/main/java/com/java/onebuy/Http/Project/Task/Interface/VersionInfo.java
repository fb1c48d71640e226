/*
 * View callbacks for the version check: version status arrives first, then the Christmas flag and
 * link, both on code 0.
 */
package com.java.onebuy.Http.Project.Task.Interface;

import com.java.onebuy.Base.MVP.BaseInfo;

public interface VersionInfo extends BaseInfo {
    //data
    void showVersion(String Version);

    //判断是否为圣诞节
    void christmas(String is_christmas,String christmas_link);

}
