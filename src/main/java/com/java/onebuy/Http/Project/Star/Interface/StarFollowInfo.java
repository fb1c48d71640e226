/*
 * View contract for StarFollowPresenter; getStarFollow receives the server message when the code
 * is 0.
 */
package com.java.onebuy.Http.Project.Star.Interface;

import com.java.onebuy.Base.MVP.BaseInfo;

public interface StarFollowInfo extends BaseInfo {

    void getStarFollow(String message);

}
