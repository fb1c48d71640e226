/*
 * Fetches a points and earnings summary for a token and passes seven values from the data bean to
 * DataInfo.showMessage. request follows the cancel, rebuild, onCreate sequence, and onCreate
 * starts getUpAddress with this presenter as the callback.
 */
package com.java.onebuy.Http.Project.Home.Presenter;

import android.app.Activity;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Home.DataModel;
import com.java.onebuy.Http.Project.Home.Interactor.DataInteractorImpl;
import com.java.onebuy.Http.Project.Home.Interface.DataInfo;

public class DataPresenterImpl extends BasePresenterImpl<DataInfo, DataModel> {

    private Activity activity;
    private DataInteractorImpl interactor;
    private String token;

    public DataPresenterImpl(Activity activity) {
        this.activity = activity;
    }

    /**
     * The token goes to the interactor's constructor; the field copy is set before onDestroy,
     * which does not clear it.
     */
    public void request(String token) {
        this.token = token;
        onDestroy();
        interactor = new DataInteractorImpl(token);
        onCreate();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (interactor != null) {
            interactor.getUpAddress(this);
        }
    }

    @Override
    public void onSuccess(DataModel dataModel, Object params) {
        super.onSuccess(dataModel, params);
        Debug.Munin("check 请求后的数据:" + dataModel);
        // Only code 0 is handled: any other code leaves the view untouched, with no notice and no
        // onLoading call.
        if (dataModel.getCode() == 0) {
            DataModel.DataBean dataBean = dataModel.getData();
            // The fields go in a fixed order: login flag, today's and total points, today's and
            // total earnings, member rank and member total; showMessage must take its parameters
            // in this same order.
            stateInfo.showMessage(dataBean.getIs_login(),dataBean.getToday_points(), dataBean.getTotal_points(),
                    dataBean.getToday_earnings(), dataBean.getTotal_earnings(),
                    dataBean.getMember_rank(), dataBean.getTotal_member());
        }
    }

    @Override
    public void showTips(String tips) {
        super.showTips(tips);
        stateInfo.showTips(tips);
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
