/*
 * Loads one wish's details by id and passes them to the view. request() cancels the current call,
 * creates a WishDetailInteractor for wish_id and starts it in onCreate, where getWishDeail is
 * handed this presenter for the response.
 */
package com.java.onebuy.Http.Project.Home.Presenter;

import android.app.Activity;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Home.Fragments.WishDetailModel;
import com.java.onebuy.Http.Project.Home.Interactor.WishDetailInteractor;
import com.java.onebuy.Http.Project.Home.Interface.WishDetailInfo;

// 获取心愿详情
public class WishDetailPresenter extends BasePresenterImpl<WishDetailInfo, WishDetailModel> {
    private Activity activity;
    private WishDetailInteractor interactor;

    public WishDetailPresenter(Activity activity) {
        super();
        this.activity = activity;
    }

    public void request(String wish_id) {
        // Calling request again for another wish cancels the first load, so only the newest
        // interactor is kept.
        onDestroy();
        interactor = new WishDetailInteractor(wish_id);
        onCreate();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (interactor != null) {
            interactor.getWishDeail(this);
        }
    }

    @Override
    public void onSuccess(WishDetailModel data, Object tag) {
        super.onSuccess(data, tag);
        Debug.Munin("check 请求后的数据:" + data);
        // Code 0 passes data.getData() on, and other codes show the message through showTips
        // rather than a toast.
        if (data.getCode() == 0) {
            stateInfo.getWishDetailData(data.getData());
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
