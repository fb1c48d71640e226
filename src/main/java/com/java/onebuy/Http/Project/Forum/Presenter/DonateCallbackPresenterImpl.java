/*
 * Sends a donation for a topic id with a reason, card number and amount, then reports the outcome.
 * request cancels any pending interactor and builds a new one from the four strings. onCreate
 * starts it, and onSuccess shows a notice and signals success.
 */
package com.java.onebuy.Http.Project.Forum.Presenter;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.AllModel;
import com.java.onebuy.Http.Project.Forum.Interactor.DonateCallbackInteractorImpl;
import com.java.onebuy.Http.Project.Home.Interface.AllInfo;

/**
 * 主题打赏
 */

public class DonateCallbackPresenterImpl extends BasePresenterImpl<AllInfo, AllModel> {
    private DonateCallbackInteractorImpl interactor;

    public DonateCallbackPresenterImpl() {

    }

    /**
     * All four arguments are strings passed on unchanged. money is not parsed or checked here.
     */
    public void request(String aid, String reason, String card_number, String money) {
        onDestroy();
        interactor = new DonateCallbackInteractorImpl(aid, reason, card_number, money);
        onCreate();
    }


    //View关联的时候调用
    @Override
    public void onCreate() {
        super.onCreate();
        if (interactor != null)
            interactor.getForum(this);
    }


    @Override
    public void onSuccess(AllModel bean, Object code) {
        super.onSuccess(bean, code);
        Debug.Munin("check 请求后的数据:" + bean);
        // On code 0 a fixed success notice is shown, then onSuccess is called with an empty tag.
        // Other codes show the server message, and onLoading runs in both cases.
        if (bean.getCode() == 0) {
            stateInfo.showNotice("打赏成功");
            stateInfo.onSuccess("");
        } else {
            stateInfo.showNotice(bean.getMessage());
        }
        stateInfo.onLoading();
    }


    @Override
    public void showTips(String msg) {
        super.showTips(msg);
        stateInfo.showTips(msg);
    }

    //View解除关联的时候调用
    @Override
    public void onDestroy() {
        // Cancels a donation request still pending and nulls the field, so onCreate on re-attach
        // starts nothing.
        super.onDestroy();
        if (interactor != null)
            interactor.cancel();
        interactor = null;
    }

}
