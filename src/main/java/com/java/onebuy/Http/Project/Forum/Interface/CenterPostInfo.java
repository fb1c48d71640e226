/*
 * View callbacks that CenterPostCallbackPresenterImpl uses to deliver one page of posts as a raw
 * list, or an error notice.
 */
package com.java.onebuy.Http.Project.Forum.Interface;

import com.java.onebuy.Base.MVP.BaseInfo;

import java.util.List;

public interface CenterPostInfo extends BaseInfo {
    void showNotice(String msg);
    void showPostList(List messages);
}
