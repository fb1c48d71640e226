/*
 * Fetches floating-window data and passes an is_new flag to a FloatWindowInfo view, plus activity
 * photos when they are enabled. request cancels any previous FloatWindowInteractorImpl, builds a
 * new one without arguments and calls onCreate, which starts getMes. Only code 0 updates the view
 * with data, but onLoading runs for every reply.
 */
package com.java.onebuy.Http.Project.Home.Presenter;

import android.content.Context;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Home.FloatWindowModel;
import com.java.onebuy.Http.Project.Home.Interactor.FloatWindowInteractorImpl;
import com.java.onebuy.Http.Project.Home.Interface.FloatWindowInfo;

public class FloatWindowPresenterImpl extends BasePresenterImpl<FloatWindowInfo, FloatWindowModel> {

    private Context context;
    private FloatWindowInteractorImpl interactor;

    public FloatWindowPresenterImpl(Context context) {
        this.context = context;
    }

    public void request() {
        onDestroy();
        interactor = new FloatWindowInteractorImpl();
        onCreate();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (interactor != null) {
            interactor.getMes(this);
        }
    }

    @Override
    public void onSuccess(FloatWindowModel floatWindowModel, Object params) {
        super.onSuccess(floatWindowModel, params);
        Debug.Munin("check 请求后的数据:" + floatWindowModel);

        if (floatWindowModel.getCode() == 0) {
            stateInfo.showIsNew(floatWindowModel.getData().getIs_new());
            // The activity bean is dereferenced directly, so a code-0 reply must include it
            // together with a non-null is_activity string.
            FloatWindowModel.DataBean.ActivityBean activityBean = floatWindowModel.getData().getActivity();
            // The check compares against the string "1", so any other value skips the photos.
            if (activityBean.getIs_activity().equals("1")) {//是否显示活动图片  0 不显示  1 显示
                // The whole activity bean is passed after the two photo strings, so the view
                // receives the raw bean as well.
                stateInfo.showIsActivity(activityBean.getActivity_small_photo(), activityBean.getActivity_big_photo(), floatWindowModel.getData().getActivity());
            }
        }
        stateInfo.onLoading();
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
