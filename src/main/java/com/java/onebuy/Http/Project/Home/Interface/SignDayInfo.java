/*
 * Extends BaseInfo with one callback that delivers a list of SignBean objects from the Http.Bean
 * package.
 */
package com.java.onebuy.Http.Project.Home.Interface;

import com.java.onebuy.Base.MVP.BaseInfo;
import com.java.onebuy.Http.Bean.SignBean;

import java.util.List;

public interface SignDayInfo extends BaseInfo {

    void getSignDayInfo(List<SignBean> mBean);
}
