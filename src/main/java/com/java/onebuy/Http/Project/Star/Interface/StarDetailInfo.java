/*
 * View contract for StarDetailPresenter; getStarDetailData receives the single data bean of a code
 * 0 response.
 */
package com.java.onebuy.Http.Project.Star.Interface;

import com.java.onebuy.Base.MVP.BaseInfo;
import com.java.onebuy.Http.Data.Response.Star.StarDetailModel;

public interface StarDetailInfo extends BaseInfo {

    void getStarDetailData(StarDetailModel.DataBean dataBean);

}
