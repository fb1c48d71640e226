/*
 * Fetches points-ranking data for a token and shows it on a PrankInfo view. request stores the
 * token, cancels any earlier interactor, and starts a new PrankInteractorImpl through onCreate,
 * which calls getRank. On code 0, onSuccess splits the reply into a summary and a member list.
 */
package com.java.onebuy.Http.Project.Home.Presenter;

import android.app.Activity;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Home.PrankModel;
import com.java.onebuy.Http.Project.Home.Interactor.PrankInteractorImpl;
import com.java.onebuy.Http.Project.Home.Interface.PrankInfo;

public class PrankPresenterImpl extends BasePresenterImpl<PrankInfo, PrankModel> {

    private Activity activity;
    private PrankInteractorImpl interactor;

    private String token;

    public PrankPresenterImpl(Activity activity){
        this.activity  = activity;
    }

    /**
     * 自定义的函数
     */

    public void request(String token) {
        this.token = token;
        onDestroy();
        // The token field has just been set, but only this constructor argument carries it to the
        // request.
        interactor = new PrankInteractorImpl(token);
        onCreate();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (interactor != null) {
            interactor.getRank(this);
        }
    }

    @Override
    public void onSuccess(PrankModel data, Object flag) {
        super.onSuccess(data, flag);
        Debug.Munin("check 请求后的数据:" + data);

        if(data.getCode() == 0){
            // Read once into a local so the three getters below use the same DataBean; it must be
            // non-null on code 0.
            PrankModel.DataBean dataBean = data.getData();

            // The summary goes first as the member's total points and rank, then the member list.
            stateInfo.showMessage(dataBean.getMember_total_points(),dataBean.getMember_points_rank());
            stateInfo.showList(dataBean.getMember_list());
        }else{
            stateInfo.showNotice(data.getMessage());
        }
        // Runs after both branches, so the view gets onLoading once per reply.
        stateInfo.onLoading();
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
