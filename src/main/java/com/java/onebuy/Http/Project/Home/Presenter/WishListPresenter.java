/*
 * Loads a page of the wish list for voting and passes it to the view. request() cancels any
 * running load, builds a WishListInteractor from category, sort and offset, and starts it in
 * onCreate. A code of 0 delivers the data, and other codes show the message as a tip.
 */
package com.java.onebuy.Http.Project.Home.Presenter;

import android.app.Activity;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Home.Fragments.WishListModel;
import com.java.onebuy.Http.Project.Home.Interactor.WishListInteractor;
import com.java.onebuy.Http.Project.Home.Interface.WishListInfo;

// 心愿投票-心愿列表
public class WishListPresenter extends BasePresenterImpl<WishListInfo, WishListModel> {
    private Activity activity;
    private WishListInteractor interactor;

    public WishListPresenter(Activity activity) {
        super();
        this.activity = activity;
    }


    /**
     * All three values are strings passed through as given. Each call replaces the previous load,
     * so changing the offset while a page is loading drops that page.
     */
    public void request(String category, String sort, String offset) {
        onDestroy();
        interactor = new WishListInteractor(category, sort, offset);
        onCreate();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (interactor != null) {
            interactor.getWishList(this);
        }
    }

    @Override
    public void onSuccess(WishListModel data, Object tag) {
        super.onSuccess(data, tag);
        Debug.Munin("check 请求后的数据:" + data);
        if (data.getCode() == 0) {
            stateInfo.getWishListData(data.getData());
        } else {
            stateInfo.showTips(data.getMessage());
        }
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
