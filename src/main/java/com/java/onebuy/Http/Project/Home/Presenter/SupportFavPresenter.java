/*
 * Loads the like list for one support post and passes it to the view. A request cancels the
 * previous call through onDestroy, builds a new SupportFavInteractor from its arguments and starts
 * it in onCreate, and the response then reaches onSuccess. The interactor field is the only state
 * these steps share.
 */
package com.java.onebuy.Http.Project.Home.Presenter;

import android.app.Activity;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Home.Fragments.SupportFavModel;
import com.java.onebuy.Http.Project.Home.Interactor.SupportFavInteractor;
import com.java.onebuy.Http.Project.Home.Interface.SupportFavInfo;

// 点赞列表
public class SupportFavPresenter extends BasePresenterImpl<SupportFavInfo, SupportFavModel> {
    private Activity activity;
    private SupportFavInteractor interactor;

    public SupportFavPresenter(Activity activity) {
        super();
        this.activity = activity;
    }

    public void request(String product_id, String support_id) {
        // Cancelling first keeps a slower earlier call from running on beside the new one, and
        // onDestroy also clears the field before it is replaced.
        onDestroy();
        interactor = new SupportFavInteractor(product_id, support_id);
        onCreate();
    }

    public void request(String product_id, String support_id, String proportion) {
        onDestroy();
        interactor = new SupportFavInteractor(product_id, support_id, proportion);
        onCreate();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (interactor != null) {
            interactor.getSupportFav(this);
        }
    }

    @Override
    public void onSuccess(SupportFavModel data, Object tag) {
        super.onSuccess(data, tag);
        Debug.Munin("SupportListInfo 请求后的数据:" + data);
        // Only code 0 counts as success: code 0 shows data.getData().getFavs(), while a code such
        // as 1 toasts data.getMessage() instead.
        if (data.getCode() == 0) {
            stateInfo.showFavs(data.getData().getFavs());

        } else {
            stateInfo.showToastMsg(data.getMessage());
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
        // The null check lets this run before any request has been made, which request() relies on
        // for its first call.
        if (interactor != null) {
            interactor.cancel();
        }
        interactor = null;
    }

}
