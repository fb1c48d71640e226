/*
 * Loads one score-shop product's detail and hands it to the view. request cancels any earlier
 * interactor, builds a new one for the id and starts it through onCreate. onSuccess then shows the
 * detail fields, shows share data only for a positive share count, and reports errors through
 * onError. showTips forwards network failure messages to the view.
 */
package com.java.onebuy.Http.Project.ScoreMall.Presenter;

import android.text.TextUtils;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.ScoreShop.ScoreShopProductDetailModel;
import com.java.onebuy.Http.Project.ScoreMall.Interactor.ScoreDetailInteractorImpl;
import com.java.onebuy.Http.Project.ScoreMall.Interface.ScoreDetailInfo;

public class ScoreDetailPresenterImpl extends BasePresenterImpl<ScoreDetailInfo, ScoreShopProductDetailModel> {

    private ScoreDetailInteractorImpl interactor;
    private String id;

    /**
     * Calling request again cancels the previous call first, so only the latest id can reach
     * onSuccess.
     */
    public void request(String id) {

        onDestroy();
        interactor = new ScoreDetailInteractorImpl(id);
        onCreate();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (interactor != null) {
            interactor.getScoreProductDetail(this);
        }
    }


    @Override
    public void onSuccess(ScoreShopProductDetailModel model, Object tag) {
        super.onSuccess(model, tag);
        Debug.showData(true, "data " + model);
        if (model.getCode() == 0) {
            // A code-0 reply with no data or an empty goods name is treated as an error, not as an
            // empty detail.
            if (model.getData() == null || TextUtils.isEmpty(model.getData().getGoods_name())) {
                stateInfo.onError();
                stateInfo.onLoading();
                return;
            }

            ScoreShopProductDetailModel.DataBean bean = model.getData();

            // The share count string goes in as the last argument, the one the interface names
            // share_out.
            stateInfo.showScoreDetail(
                    bean.getGoods_name(),
                    bean.getGoods_photos(),
                    bean.getGoods_point(),
                    bean.getGoods_buy_times(),
                    bean.getGoods_thumb(),
                    bean.getGoods_share_count());

            // A null or empty share count skips the share section; Integer.valueOf throws
            // NumberFormatException if it is non-numeric. "0" skips the share section and "3" shows it.
            if (!TextUtils.isEmpty(bean.getGoods_share_count()) && Integer.valueOf(bean.getGoods_share_count()) > 0)
            stateInfo.showGoodShare(bean.getGoods_share());

        } else {
            // Any non-zero code is reported as an error; the reply's message is not shown.
            stateInfo.onError();
        }

        // Runs after the success and error-code branches. The early return on missing data calls
        // it itself.
        stateInfo.onLoading();
    }

    @Override
    public void showTips(String cont) {
        super.showTips(cont);
        stateInfo.showTips(cont);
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
