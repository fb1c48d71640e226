/*
 * Uploads an avatar image for a token and reports the stored avatar plus first-time and
 * reward-point values to the UpAvaterInfo view. request stores the token, cancels any earlier
 * interactor, builds UpAvaterInteractorImpl from the token and img and calls onCreate, which
 * starts getUpAvatar with this presenter as the callback. onSuccess branches on the response code
 * and then calls onLoading.
 */
package com.java.onebuy.Http.Project.PersonCenter.Presenter;

import android.app.Activity;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Person.UpAvatarModel;
import com.java.onebuy.Http.Project.PersonCenter.Interactor.UpAvaterInteractorImpl;
import com.java.onebuy.Http.Project.PersonCenter.Interface.UpAvaterInfo;

public class UpAvaterPresenterImpl extends BasePresenterImpl<UpAvaterInfo, UpAvatarModel> {
    private UpAvaterInteractorImpl interactor;
    private String token;
    private Activity activity;

    public UpAvaterPresenterImpl(Activity activity) {
        this.activity = activity;
    }

    public void request(final String token, String img) {
        this.token = token;
        // Cancels any earlier upload before the new interactor is built; calling it after the
        // assignment would null the new one instead.
        onDestroy();
        interactor = new UpAvaterInteractorImpl(this.token, img);
        onCreate();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Skips the upload when onCreate runs before any request.
        if (interactor != null) {
            interactor.getUpAvatar(this);
        }
    }

    @Override
    public void showTips(String tip) {
        super.showTips(tip);
        stateInfo.showTips(tip);
    }

    @Override
    public void onSuccess(UpAvatarModel avaterModel, Object tag) {
        super.onSuccess(avaterModel, tag);
        Debug.Munin("check 请求后的数据:" + avaterModel);
        if (avaterModel.getCode() == 0) {
            // The view shows the member_avatar value returned by the server, then nextDialog gets
            // member_is_first and member_get_point, two arguments against the three the address
            // dialog takes.
            stateInfo.showAvater(avaterModel.getData().getMember_avatar());
            stateInfo.nextDialog(avaterModel.getData().getMember_is_first(), avaterModel.getData().getMember_get_point());
        } else if (avaterModel.getCode() == 101) {
            stateInfo.loginOut();
        } else
            stateInfo.showNotice(avaterModel.getMessage());
        // Called after every outcome, success, logout or error.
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
