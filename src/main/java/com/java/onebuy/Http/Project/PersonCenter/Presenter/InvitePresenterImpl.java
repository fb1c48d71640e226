/*
 * Loads invite data for a token and hands it to an InviteInfo view. request cancels any earlier
 * interactor through onDestroy, builds an InviteInteractorImpl with the token and calls onCreate,
 * which passes this presenter to getInvite. onSuccess branches on the response code: 0 shows the
 * friend list and the invite code, QR image and friend count, 101 calls loginOut, and any other
 * code shows the response message.
 */
package com.java.onebuy.Http.Project.PersonCenter.Presenter;

import android.app.Activity;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Person.InviteModel;
import com.java.onebuy.Http.Project.PersonCenter.Interactor.InviteInteractorImpl;
import com.java.onebuy.Http.Project.PersonCenter.Interface.InviteInfo;

public class InvitePresenterImpl extends BasePresenterImpl<InviteInfo, InviteModel> {
    private InviteInteractorImpl interactor;
    private Activity activity;
    private String token;

    public InvitePresenterImpl(Activity activity)
    {
        this.activity = activity;
    }

    public void request(String token)
    {
        this.token = token;
        // Cancelling and clearing the old interactor first means a repeated request does not leave
        // the earlier call running alongside the new one.
        onDestroy();
        interactor = new InviteInteractorImpl(token);
        onCreate();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (interactor != null)
            interactor.getInvite(this);
    }

    @Override
    public void showTips(String message) {
        super.showTips(message);
        stateInfo.showTips(message);
    }

    @Override
    public void onSuccess(InviteModel model, Object msg) {
        super.onSuccess(model, msg);
        Debug.Munin("check 请求后的数据:" + model);
        if (model.getCode() == 0)
        {
            stateInfo.showList(model.getData().getFriend_list());
            stateInfo.showMessage(model.getData().getMember_invite_code(), model.getData().getQr_image(), model.getData().getFriend_count());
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
        // Nulling the field makes a second onDestroy cancel nothing and stops a later onCreate
        // from fetching again.
        interactor = null;
    }
}
