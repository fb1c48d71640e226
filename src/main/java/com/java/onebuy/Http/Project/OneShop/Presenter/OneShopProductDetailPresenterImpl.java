/*
 * Loads the detail of one product issue by id and drives the OneShopProductDetailInfo view
 * according to the issue's status string. request cancels any earlier interactor, builds one for
 * the id and calls onCreate, which starts the fetch. onSuccess picks one of three view states from
 * the status and passes each the member's join numbers and times and the join list.
 */
package com.java.onebuy.Http.Project.OneShop.Presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.OneShop.OneShopProductDetailModel;
import com.java.onebuy.Http.Project.OneShop.Interactor.OneShopProductDetailInteractorImpl;
import com.java.onebuy.Http.Project.OneShop.Interface.OneShopProductDetailInfo;

public class OneShopProductDetailPresenterImpl extends BasePresenterImpl<OneShopProductDetailInfo, OneShopProductDetailModel> {
    private OneShopProductDetailInteractorImpl interactor;
    private Activity activity;

    public OneShopProductDetailPresenterImpl(Activity activity) {
        this.activity = activity;
    }

    /**
     * No check is made on id; it goes to the interactor as given.
     */
    public void request(String id) {
        onDestroy();
        interactor = new OneShopProductDetailInteractorImpl(id);
        onCreate();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        if (null != interactor) {
            interactor.getOneShopProductDetail(this);
        }
    }

    @Override
    public void showTips(String tips) {
        super.showTips(tips);
        stateInfo.showTips(tips);
    }

    @Override
    public void onSuccess(OneShopProductDetailModel entity, Object tag) {
        super.onSuccess(entity, tag);
        Debug.showData(true, "data " + entity);

        if (entity.getCode() == 0) {
            // A code 0 reply without data is shown as an error, the same as a non-zero code.
            if (entity.getData() == null) {
                stateInfo.onError();
                stateInfo.onLoading();
                return;
            }
            OneShopProductDetailModel.DataBean detail = entity.getData();

            OneShopProductDetailModel.DataBean.GoodsIssueBean goodsIssue = detail.getGoods_issue();
            // Status "0" shows the ongoing state and, unlike the other two, also passes the share
            // count and may show the share section.
            if ("0".equals(goodsIssue.getGoods_issue_status())) {
                stateInfo.onOnGoing(detail.getGoods_issue(), detail.getMember().getJoins_numbers(), detail
                        .getMember().getJoins_times(), detail.getGoods_share_count(), detail.getJoin_list());
                // The share count arrives as a string and is parsed here. The share section is
                // shown only when it is above zero: "3" shows it, and "0", null or "" does not.
                if (!TextUtils.isEmpty(detail.getGoods_share_count()) && Integer.valueOf(detail.getGoods_share_count()) > 0) {
                    stateInfo.showGoodShare(detail.getGoods_share());
                }

            } else if ("1".equals(goodsIssue.getGoods_issue_status())) {
                stateInfo.onAnnouncing(detail.getGoods_issue(), detail.getMember().getJoins_numbers(), detail
                        .getMember().getJoins_times(), detail.getJoin_list());
            } else if ("2".equals(goodsIssue.getGoods_issue_status())) {
                // Status "2" also passes the issue's latest_issue_id. Any status other than "0",
                // "1" or "2" shows none of the three states and only reaches onLoading below.
                stateInfo.onAnnounced(detail.getGoods_issue(), detail.getMember().getJoins_numbers(), detail
                        .getMember().getJoins_times(), detail.getJoin_list(), detail.getGoods_issue()
                        .getLatest_issue_id());
            }
        } else {
            stateInfo.onError();
        }
        // Runs after both the success branch and the error-code branch; the null-data return above
        // calls it itself.
        stateInfo.onLoading();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != interactor) {
            interactor.cancel();
        }
        interactor = null;
    }
}
