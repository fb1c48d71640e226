/*
 * View contract that receives either a notice or the share count, both as strings.
 */
package com.java.onebuy.Http.Project.Forum.Interface;

import com.java.onebuy.Base.MVP.BaseInfo;

public interface ShareNumInfo extends BaseInfo {
    void showNotice(String msg);
    void showShareNum(String msg);
}
