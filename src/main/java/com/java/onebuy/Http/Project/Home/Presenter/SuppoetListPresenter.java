/*
 * Fetches a support list for a user id and passes it to a SupportListInfo view. request cancels
 * any earlier SupportInteractor through onDestroy, builds a new one for userID and starts it
 * through onCreate, which calls getSupportMsg. onSuccess shows the data or a toast message.
 */
package com.java.onebuy.Http.Project.Home.Presenter;

import android.app.Activity;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Home.Fragments.SupportListModel;
import com.java.onebuy.Http.Project.Home.Interactor.SupportInteractor;
import com.java.onebuy.Http.Project.Home.Interface.SupportListInfo;

public class SuppoetListPresenter extends BasePresenterImpl<SupportListInfo, SupportListModel> {

    private Activity activity;
    private SupportInteractor interactor;

    public SuppoetListPresenter(Activity activity){
        this.activity  = activity;
    }

    /**
     * 自定义的函数
     */
    public void request(String userID) {
        onDestroy();
        // Each call gets its own interactor; the old one has already been cancelled and cleared.
        interactor = new SupportInteractor(userID);
        onCreate();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (interactor != null) {
            // Skipped while interactor is null, that is, before the first request or after
            // onDestroy.
            interactor.getSupportMsg(this);
        }

    }

    @Override
    public void onSuccess(SupportListModel data, Object flag) {
        super.onSuccess(data, flag);
        Debug.Munin("SupportListInfo 请求后的数据:" + data);
        // Code 0 passes getData() to the view; other codes go to showToastMsg. Unlike several
        // sibling presenters, onLoading is not called here.
        if(data.getCode() == 0){
            stateInfo.getSupportData(data.getData());
        }else{
            stateInfo.showToastMsg(data.getMessage());
        }
    }

    @Override
    public void showTips(String msg) {
        super.showTips(msg);
        stateInfo.showTips(msg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (interactor != null) {
            interactor.cancel();
        }
        interactor = null;
    }
}
