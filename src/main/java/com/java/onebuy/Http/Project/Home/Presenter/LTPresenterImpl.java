/*
 * Loads a list for an LTInfo view with no request parameters. request cancels any running
 * interactor, makes a new LTInteractorImpl and starts it through onCreate. Replies come back
 * through onSuccess.
 */
package com.java.onebuy.Http.Project.Home.Presenter;

import android.content.Context;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Home.HomeLTModel;
import com.java.onebuy.Http.Project.Home.Interactor.LTInteractorImpl;
import com.java.onebuy.Http.Project.Home.Interface.LTInfo;

public class LTPresenterImpl extends BasePresenterImpl<LTInfo, HomeLTModel> {
    private Context context;
    private LTInteractorImpl interactor;

    private String token;

    public LTPresenterImpl(Context context){
        this.context = context;
    }

    /**
     * 自定义的函数
     *
     */

    public void request() {
        token = token;
        // Cancel first, so a quick second call does not leave two requests reporting to the same
        // view.
        onDestroy();
        interactor = new LTInteractorImpl();
        onCreate();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (interactor != null) {
            // Does nothing when onCreate runs before any request, because interactor is still
            // null.
            interactor.getMes(this);
        }
    }

    @Override
    public void onSuccess(HomeLTModel data, Object flag) {
        super.onSuccess(data, flag);
        Debug.Munin("check 请求后的数据:" + data);

        if(data.getCode() == 0){
            // Code 0 passes the reply's data straight to the view; any other code shows the server
            // message.
            stateInfo.showltList(data.getData());
        }else{
            stateInfo.showNotice(data.getMessage());
        }

        // Called after either branch, so the view always leaves its loading state once a reply
        // arrives.
        stateInfo.onLoading();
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
