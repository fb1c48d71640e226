/*
 * View contract for FlowerCalendarPresenterImpl, which fills it with the calendar list and counts
 * on code 0, calls loginOut on code 101, and calls showNotice otherwise.
 */
package com.java.onebuy.Http.Project.Star.Interface;

import com.java.onebuy.Http.Data.Response.Star.FlowerCalendarModel;
import com.java.onebuy.Http.Project.Home.Interface.BannerInfo;

import java.util.List;

public interface FlowerCalendarInfo extends BannerInfo {
    void showList(List<FlowerCalendarModel.DataBean.CalendarBean> calendarList);

    /**
     * The presenter passes continuity days, days and the is_sign value, in that order.
     */
    void showMessage(String message, String count, String sign);

    void loginOut();

    @Override
    void showNotice(String cc);

}
