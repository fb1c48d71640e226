/*
 * Loads a user's centre data for a page argument and splits the reply for the view. request
 * replaces any pending interactor, and onCreate starts it with this presenter as the callback.
 * onSuccess routes the result by reply code, and onDestroy cancels the interactor.
 */
package com.java.onebuy.Http.Project.Forum.Presenter;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Forum.CenterDataModel;
import com.java.onebuy.Http.Project.Forum.Interactor.CenterDataCallbackInteractorImpl;
import com.java.onebuy.Http.Project.Forum.Interface.CenterDataInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户基础信息
 */

public class CenterDataCallbackPresenterImpl extends BasePresenterImpl<CenterDataInfo, CenterDataModel> {
    private CenterDataCallbackInteractorImpl interactor;

    public CenterDataCallbackPresenterImpl() {

    }

    /**
     * onDestroy runs first, so a request that is still pending is cancelled before the new
     * interactor starts.
     */
    public void request(String page) {
        onDestroy();
        interactor = new CenterDataCallbackInteractorImpl(page);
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
    public void onSuccess(CenterDataModel bean, Object code) {
        super.onSuccess(bean, code);
        Debug.Munin("check 请求后的数据:" + bean);
        // Code 0 with data sends the bean and then the count list. Code 0 with null data sends
        // nothing but onLoading. Code 101 calls loginOut with no notice, and any other code shows
        // the server message.
        if (bean.getCode() == 0) {
            if (bean.getData() != null) {
                // The four counts go in a fixed order: post, follower, join, fav. For example,
                // counts 3, 10, 2, 5 become the list [3, 10, 2, 5].
                List titleList = new ArrayList<>();
                titleList.clear();
                titleList.add(bean.getData().getPost_count());
                titleList.add(bean.getData().getFollower_count());
                titleList.add(bean.getData().getJoin_count());
                titleList.add(bean.getData().getFav_count());
                stateInfo.showDataModel(bean.getData());
                stateInfo.showTabList(titleList);
            }
        } else if (bean.getCode() == 101){
            stateInfo.loginOut();
        }else {
            stateInfo.showNotice(bean.getMessage());
        }
        // This runs after every branch, including the null-data and 101 cases.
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
        // Cancels the request in flight and nulls the interactor, so a later onCreate without a
        // new request does nothing.
        super.onDestroy();
        if (interactor != null)
            interactor.cancel();
        interactor = null;
    }

}
