/*
 * View contract for StarListPresenter; getStarListData receives the star list of a code 0
 * response, and other codes go to showTips.
 */
package com.java.onebuy.Http.Project.Star.Interface;

import com.java.onebuy.Base.MVP.BaseInfo;
import com.java.onebuy.Http.Data.Response.Star.StarListModel;

import java.util.List;

public interface StarListInfo extends BaseInfo {

    void getStarListData(List<StarListModel.DataBean> starList);

}
