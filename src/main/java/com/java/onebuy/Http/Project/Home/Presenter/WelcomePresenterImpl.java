/*
 * Fetches the welcome screen content and hands it to the view. request() cancels any earlier call,
 * makes a WelcomeInteractorImpl with no arguments and starts it through onCreate. There is no
 * showTips override here, so tips are handled by the base class alone.
 */
package com.java.onebuy.Http.Project.Home.Presenter;

import android.app.Activity;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Home.WelcomingModel;
import com.java.onebuy.Http.Project.Home.Interactor.WelcomeInteractorImpl;
import com.java.onebuy.Http.Project.Home.Interface.WelcomeInfo;

//欢迎页
public class WelcomePresenterImpl extends BasePresenterImpl<WelcomeInfo,WelcomingModel> {
    private Activity activity;
    private WelcomeInteractorImpl interactor;

    public WelcomePresenterImpl(Activity activity){
        super();
        this.activity = activity;
    }



    public void request(){
        onDestroy();
        interactor = new WelcomeInteractorImpl();
        onCreate();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (interactor!=null){
            interactor.getHome(this);
        }
    }

    @Override
    public void onSuccess(WelcomingModel data, Object tag) {
        super.onSuccess(data, tag);
        Debug.Munin("check 请求后的数据:"+data);
        // A non-zero code is dropped silently, and the view is called only for code 0.
        if (data.getCode()==0){
            stateInfo.showWelcome(data.getData());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (interactor!=null){
            interactor.cancel();
        }
        interactor=null;
    }
}
