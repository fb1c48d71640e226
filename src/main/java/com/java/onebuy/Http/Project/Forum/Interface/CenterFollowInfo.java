/*
 * View callbacks that CenterFollowCallbackPresenterImpl uses to deliver one page of follows as a
 * raw list, or an error notice.
 */
package com.java.onebuy.Http.Project.Forum.Interface;

import com.java.onebuy.Base.MVP.BaseInfo;

import java.util.List;

public interface CenterFollowInfo extends BaseInfo {
    void showNotice(String msg);
    void showFollowList(List messages);
}
