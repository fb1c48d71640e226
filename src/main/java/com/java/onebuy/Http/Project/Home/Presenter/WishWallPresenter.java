/*
 * Fetches the wish wall and passes its data to the view. request() takes no arguments: it cancels
 * any running call, builds a fresh WishWallInteractor and starts it through onCreate. onSuccess
 * gives the view the data on code 0 and the server message as a tip otherwise.
 */
package com.java.onebuy.Http.Project.Home.Presenter;

import android.app.Activity;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Home.Fragments.WishWallModel;
import com.java.onebuy.Http.Project.Home.Interactor.WishWallInteractor;
import com.java.onebuy.Http.Project.Home.Interface.WishWallInfo;

// 心愿墙
public class WishWallPresenter extends BasePresenterImpl<WishWallInfo, WishWallModel> {
    private Activity activity;
    private WishWallInteractor interactor;

    public WishWallPresenter(Activity activity) {
        super();
        this.activity = activity;
    }


    public void request() {
        onDestroy();
        // A new interactor per call means a refresh starts a new request rather than reusing the
        // old one.
        interactor = new WishWallInteractor();
        onCreate();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (interactor != null) {
            interactor.getWishWall(this);
        }
    }

    @Override
    public void onSuccess(WishWallModel data, Object tag) {
        super.onSuccess(data, tag);
        Debug.Munin("check 请求后的数据:" + data);
        if (data.getCode() == 0) {
            stateInfo.getWishWallData(data.getData());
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
        // super.onDestroy runs first, then the cancel and the reset to null that lets request()
        // start clean.
        super.onDestroy();
        if (interactor != null) {
            interactor.cancel();
        }
        interactor = null;
    }
}
