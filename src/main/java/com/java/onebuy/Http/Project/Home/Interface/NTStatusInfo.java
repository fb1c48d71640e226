/*
 * Extends BaseInfo with the same five callbacks as DayTaskInfo, built on NTStatusModel beans,
 * except that showInfo takes four Strings instead of two.
 */
package com.java.onebuy.Http.Project.Home.Interface;

import com.java.onebuy.Base.MVP.BaseInfo;
import com.java.onebuy.Http.Data.Response.Home.NTStatusModel;

import java.util.List;

public interface NTStatusInfo extends BaseInfo {

    void showlist(List<NTStatusModel.DataBeanX.DataBean> msg);
    void showInfo(String data,String data1,String data2,String data3);

    void showShare(String data,String data1,String data2,String data3);

    void showNotice(String msg);

    void logout();
}
