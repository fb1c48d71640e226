/*
 * Loads the favourites list for a search string and token and passes it to a BenefitsFavInfo view.
 * request cancels any earlier interactor, builds a new one from both strings, and starts it via
 * onCreate.
 */
package com.java.onebuy.Http.Project.Home.Presenter;

import android.app.Activity;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Home.Fragments.BenefitsFavModel;
import com.java.onebuy.Http.Project.Home.Interactor.BenefitsFavInteractor;
import com.java.onebuy.Http.Project.Home.Interface.BenefitsFavInfo;

public class BenefitsFavPresenter extends BasePresenterImpl<BenefitsFavInfo, BenefitsFavModel> {

    private Activity activity;
    private BenefitsFavInteractor interactor;

    public BenefitsFavPresenter(Activity activity) {
        this.activity = activity;
    }


    /**
     * Argument order is search then token, matching the interactor constructor.
     */
    public void request(String search, String token) {
        onDestroy();
        interactor = new BenefitsFavInteractor(search,token);
        onCreate();
    }


    public void onCreate() {
        super.onCreate();
        // Only runs once request has set an interactor.
        if (interactor != null) {
            interactor.getBenefitsFav(this);
        }
    }

    public void onSuccess(BenefitsFavModel model, Object o) {
        super.onSuccess(model, o);
        Debug.Munin("SupportListInfo 请求后的数据:" + model);
        // On code 0 only the favs list inside the data object reaches the view. Other codes show
        // the server message as a tip.
        if (model.getCode() == 0) {
            stateInfo.showFavs(model.getData().getFavs());
        } else {
            stateInfo.showTips(model.getMessage());
        }
    }

    public void showTips(String msg) {
        super.showTips(msg);
        stateInfo.showTips(msg);
    }

    /**
     * Cancels the running request if there is one, then clears the field so later onCreate calls
     * do nothing.
     */
    public void onDestroy() {
        super.onDestroy();
        if (interactor != null) {
            interactor.cancel();
        }
        this.interactor = null;
    }

}
