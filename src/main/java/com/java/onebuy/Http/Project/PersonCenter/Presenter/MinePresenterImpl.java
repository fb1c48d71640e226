/*
 * Loads member data for a token into a MineInfo view. request cancels any earlier interactor via
 * onDestroy, builds a MineInteractorImpl with the token and calls onCreate, which passes this
 * presenter to the interactor's getCash. On code 0 onSuccess sends the avatar, the nickname, the
 * two rank values and the two bind fields to showMessage. Code 101 calls loginOut and other codes
 * show the response message.
 */
package com.java.onebuy.Http.Project.PersonCenter.Presenter;

import android.app.Activity;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Person.MineModel;
import com.java.onebuy.Http.Project.PersonCenter.Interactor.MineInteractorImpl;
import com.java.onebuy.Http.Project.PersonCenter.Interface.MineInfo;

public class MinePresenterImpl extends BasePresenterImpl<MineInfo, MineModel> {
    private MineInteractorImpl interactor;
    private Activity activity;
    private String token;

    public MinePresenterImpl(Activity activity)
    {
        this.activity = activity;
    }

    public void request(String token)
    {
        this.token = token;
        onDestroy();
        interactor = new MineInteractorImpl(token);
        onCreate();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (interactor != null)
            interactor.getCash(this);
    }

    @Override
    public void showTips(String message) {
        super.showTips(message);
        stateInfo.showTips(message);
    }

    @Override
    public void onSuccess(MineModel model, Object msg) {
        super.onSuccess(model, msg);
        Debug.Munin("check 请求后的数据:" + model);
        if (model.getCode() == 0)
        {
            // getData is read once into bean instead of six times. On code 0 the data must be
            // present, because it is used without a null check.
            MineModel.DataBean bean = model.getData();
            stateInfo.showMessage(bean.getMember_avatar(), bean.getMember_nickname(),bean.getMember_rank_1(), bean.getMember_rank_2(), bean.getBind_weixin(), bean.getBind_zhifubao());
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
