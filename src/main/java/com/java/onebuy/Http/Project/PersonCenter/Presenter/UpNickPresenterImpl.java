/*
 * Checks a nickname and, if it is not empty, submits it and reports the result to the UpNickInfo
 * view. request rejects a null or empty name with a notice; otherwise it cancels any earlier
 * interactor, builds UpNickInteractorImpl from the name and calls onCreate, which starts
 * getUpNickData with this presenter as the callback. onSuccess branches on the response code and
 * never calls onLoading.
 */
package com.java.onebuy.Http.Project.PersonCenter.Presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Person.UpNickModel;
import com.java.onebuy.Http.Project.PersonCenter.Interactor.UpNickInteractorImpl;
import com.java.onebuy.Http.Project.PersonCenter.Interface.UpNickInfo;

public class UpNickPresenterImpl extends BasePresenterImpl<UpNickInfo, UpNickModel> {
    private UpNickInteractorImpl interactor;
    private String nick;
    private Activity activity;

    public UpNickPresenterImpl(Activity activity) {
        this.activity = activity;
    }

    public void request(String nickName) {
        // Stored even when the name is then rejected.
        this.nick = nickName;
        boolean nullnick = TextUtils.isEmpty(nickName);
        // isEmpty is true for null or zero length, and "".equals(null) returns false rather than
        // throwing, so the non-short-circuit | evaluates both sides without error. A single space
        // has length 1 and is submitted; "" or null is stopped here.
        if ("".equals(nickName) | nullnick) {
            // A rejected name does not reach onDestroy, so any earlier interactor is kept.
            stateInfo.showNotice("昵称不能为空");
        } else {
            onDestroy();
            interactor = new UpNickInteractorImpl(this.nick);
            onCreate();
        }

    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (interactor != null) {
            interactor.getUpNickData(this);
        }
    }

    @Override
    public void showTips(String tip) {
        super.showTips(tip);
        stateInfo.showTips(tip);
    }

    @Override
    public void onSuccess(UpNickModel upNickModel, Object tag) {
        super.onSuccess(upNickModel, tag);
        Debug.Munin("check 请求后的数据:" + upNickModel);
        if (upNickModel.getCode() == 0) {
            // On success the order is nextDialog with member_is_first and member_get_point, then
            // showFinish, then the fixed success notice.
            stateInfo.nextDialog(upNickModel.getData().getMember_is_first(), upNickModel.getData().getMember_get_point());
            stateInfo.showFinish();
            stateInfo.showNotice("信息提交成功");
        } else if (upNickModel.getCode() == 101) {
            stateInfo.loginOut();
        } else
            stateInfo.showNotice(upNickModel.getMessage());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (interactor != null)
            interactor.cancel();
        interactor = null;
    }

}
