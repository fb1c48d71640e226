/*
 * Loads one star's flower calendar and spreads the reply over several view calls. request cancels
 * any earlier interactor, builds a FlowerCalendarInteractor for the star id and calls onCreate,
 * which starts getFlowerPanel with this presenter as the callback. onSuccess picks one of three
 * outcomes by response code and then calls onLoading on the view in every case.
 */
package com.java.onebuy.Http.Project.Star.Presenter;

import android.app.Activity;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Star.FlowerCalendarModel;
import com.java.onebuy.Http.Project.Star.Interactor.FlowerCalendarInteractor;
import com.java.onebuy.Http.Project.Star.Interface.FlowerCalendarInfo;

public class FlowerCalendarPresenterImpl extends BasePresenterImpl<FlowerCalendarInfo, FlowerCalendarModel> {
    private Activity activity;
    private FlowerCalendarInteractor interactor;

    public FlowerCalendarPresenterImpl(Activity activity) {
        this.activity = activity;
    }

    public void request(String starId) {
        onDestroy();
        interactor = new FlowerCalendarInteractor(starId);
        onCreate();
    }


    @Override
    public void onCreate() {
        super.onCreate();
        if (interactor != null) interactor.getFlowerPanel(this);
    }

    @Override
    public void onSuccess(FlowerCalendarModel flowerCalendarModel, Object body) {
        super.onSuccess(flowerCalendarModel, body);
        Debug.Munin("check 请求后的数据:" + flowerCalendarModel);
        // On code 0 the list is filled first, then continuity days, days and is_sign follow, so
        // the view has the calendar before it gets the counts.
        if (flowerCalendarModel.getCode() == 0) {
            stateInfo.showList(flowerCalendarModel.getData().getCalendar());
            stateInfo.showMessage(flowerCalendarModel.getData().getContinuity_days(), flowerCalendarModel.getData().getDays(), flowerCalendarModel.getData().getIs_sign());
        } else if (flowerCalendarModel.getCode() == 101) {
            stateInfo.loginOut();
        } else {
            stateInfo.showNotice(flowerCalendarModel.getMessage());
        }
        // This runs after every branch, including 101 and other error codes, so the view gets
        // onLoading whatever the code is.
        stateInfo.onLoading();
    }

    //错误提示
    @Override
    public void showTips(String tips) {
        super.showTips(tips);
        stateInfo.showTips(tips);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (interactor != null) interactor.cancel();
        interactor = null;
    }
}
