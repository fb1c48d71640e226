/*
 * Fetches a member's profile for a token and hands sex, age, job, interest and email to the
 * ProfileInfo view. request stores the token, tears down any earlier interactor through onDestroy,
 * builds a fresh ProfileInteractorImpl and calls onCreate, which starts getProfile with this
 * presenter as the callback. onSuccess routes on the response code, and onDestroy cancels and
 * drops the interactor.
 */
package com.java.onebuy.Http.Project.PersonCenter.Presenter;

import android.app.Activity;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Person.ProfileModel;
import com.java.onebuy.Http.Project.PersonCenter.Interactor.ProfileInteractorImpl;
import com.java.onebuy.Http.Project.PersonCenter.Interface.ProfileInfo;

public class ProfilePresenterImpl extends BasePresenterImpl<ProfileInfo, ProfileModel> {
    private ProfileInteractorImpl interactor;
    private String token;
    private Activity activity;

    public ProfilePresenterImpl(Activity activity) {
        this.activity = activity;
    }

    public void request(String token) {
        this.token = token;
        // Calls cancel on any earlier interactor and clears it before it is replaced, so the old
        // fetch is stopped rather than just overwritten.
        onDestroy();
        interactor = new ProfileInteractorImpl(this.token);
        onCreate();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // onCreate can run before any request has built an interactor; in that case only the base
        // setup happens.
        if (interactor != null) {
            interactor.getProfile(this);
        }
    }

    @Override
    public void showTips(String tip) {
        super.showTips(tip);
        stateInfo.showTips(tip);
        // onLoading follows every tip here, just as it follows every outcome in onSuccess.
        stateInfo.onLoading();
    }

    @Override
    public void onSuccess(ProfileModel pModel, Object tag) {
        super.onSuccess(pModel, tag);
        Debug.Munin("check 请求后的数据:" + pModel);
        // Code 0 fills the profile fields, 101 logs the user out, and any other code shows the
        // server's message; e.g. code 7 goes to showNotice.
        if (pModel.getCode() == 0) {
            stateInfo.showMessage(pModel.getData().getMember_sex(), pModel.getData().getMember_age(), pModel.getData().getMember_job(), pModel.getData().getMember_interest(), pModel.getData().getMember_email());
        } else if (pModel.getCode() == 101) {
            stateInfo.loginOut();
        } else
            stateInfo.showNotice(pModel.getMessage());
        stateInfo.onLoading();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (interactor != null)
            interactor.cancel();
        interactor = null;
    }

}
