/*
 * Sends a favourite or unfavourite request for an id and reports which one succeeded. request
 * hands the flag to the interactor and records it in fav. onSuccess turns the flag into a tag, and
 * onDestroy cancels the interactor.
 */
package com.java.onebuy.Http.Project.Forum.Presenter;

import android.app.Activity;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.AllModel;
import com.java.onebuy.Http.Project.Forum.Interactor.FavCallbackInteractorImpl;
import com.java.onebuy.Http.Project.Home.Interface.AllInfo;

/**
 * 主题收藏/取消点赞 实现方法
 */

public class FavCallbackPresenterImpl extends BasePresenterImpl<AllInfo, AllModel> {
    private FavCallbackInteractorImpl interactor;
    private Activity activity;
    private String token;
    /**
     * Set from favss on each request and read in onSuccess to pick the success tag.
     */
    private boolean fav;

    public FavCallbackPresenterImpl() {

    }

    /**
     * favss goes to the interactor and, after onCreate, into fav. The reply is then tagged by the
     * flag of the latest request.
     */
    public void request(String aid, boolean favss) {
        onDestroy();
        interactor = new FavCallbackInteractorImpl(aid, favss);
        onCreate();
        fav = favss;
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
        if (bean.getCode() == 0) {

            // The tag is "1" when the request flag was true and "2" when it was false. For
            // example, request(aid, false) that returns code 0 gives onSuccess("2").
            if (fav){
                stateInfo.onSuccess("1");
            }else {
                stateInfo.onSuccess("2");
            }
        } else {
            // A failure shows only the server message and sends no tag, whatever fav holds.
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
        super.onDestroy();
        if (interactor != null)
            interactor.cancel();
        interactor = null;
    }

}
