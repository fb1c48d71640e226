/*
 * Loads a share image for a token, optionally tied to a pay_sn, into a MoreShareInfo view. Both
 * request overloads cancel the previous interactor via onDestroy, build a MoreShareInteractorImpl
 * from their arguments and call onCreate, which passes this presenter to getShare. onSuccess hands
 * the share image to showMessage on code 0, calls loginOut on 101 and shows the response message
 * otherwise.
 */
package com.java.onebuy.Http.Project.PersonCenter.Presenter;

import android.app.Activity;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Person.MoreShareModel;
import com.java.onebuy.Http.Project.PersonCenter.Interactor.MoreShareInteractorImpl;
import com.java.onebuy.Http.Project.PersonCenter.Interface.MoreShareInfo;

public class MoreSharePresenterImpl extends BasePresenterImpl<MoreShareInfo, MoreShareModel> {
    private MoreShareInteractorImpl interactor;
    private Activity activity;
    private String token;

    public MoreSharePresenterImpl(Activity activity)
    {
        this.activity = activity;
    }

    public void request(String token)
    {
        this.token = token;
        onDestroy();
        interactor = new MoreShareInteractorImpl(token);
        onCreate();
    }

    /**
     * Unlike the single-argument overload, this one does not store token in the field, so the
     * field keeps whatever the last request(token) call set.
     */
    public void request( String token, String pay_sn )
    {
        onDestroy();
        interactor = new MoreShareInteractorImpl(token, pay_sn);
        onCreate();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (interactor != null)
            interactor.getShare(this);
    }

    @Override
    public void showTips(String message) {
        super.showTips(message);
        stateInfo.showTips(message);
    }

    @Override
    public void onSuccess(MoreShareModel model, Object msg) {
        super.onSuccess(model, msg);
        Debug.Munin("check 请求后的数据:" + model);
        if (model.getCode() == 0)
        {
            stateInfo.showMessage(model.getData().getShare_image());
        }
        else if (model.getCode() == 101)
            stateInfo.loginOut();
        else
            stateInfo.showNotice(model.getMessage());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (interactor != null)
            interactor.cancel();
        interactor = null;
    }
}
