/*
 * Loads the details of one post for a token and id and pushes them to the CardSDetailsInfo view.
 * Each request goes through the same cycle: onDestroy cancels and drops the earlier interactor, a
 * new CardSDetailsInteractorImpl is built from the arguments, and onCreate starts it with this
 * presenter as the callback. The interactor answers through onSuccess, which branches on the
 * response code, or through showTips, which forwards a message to the view. The interactor field
 * holds the pending request, and onDestroy sets it back to null.
 */
package com.java.onebuy.Http.Project.PersonCenter.Presenter;

import android.app.Activity;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Person.CardSDetailModel;
import com.java.onebuy.Http.Project.PersonCenter.Interactor.CardSDetailsInteractorImpl;
import com.java.onebuy.Http.Project.PersonCenter.Interface.CardSDetailsInfo;

public class CardSDetailsPresenterImpl extends BasePresenterImpl<CardSDetailsInfo, CardSDetailModel> {
    private Activity activity;
    private CardSDetailsInteractorImpl interactor;
    private String token;

    public CardSDetailsPresenterImpl(Activity activity) {
        this.activity = activity;
    }

    /**
     * The order matters: onDestroy runs first so the earlier interactor gets its cancel call
     * before its reference is overwritten, and only then does onCreate start the new one.
     */
    public void request(String token, String id) {
        this.token = token;
        onDestroy();
        interactor = new CardSDetailsInteractorImpl(token, id);
        onCreate();
    }

    /**
     * 网络请求开始
     */
    @Override
    public void onCreate() {
        super.onCreate();
        // The interactor is null before the first request and after onDestroy, so in those cases
        // only the base onCreate runs.
        if (interactor != null) {
            interactor.getCard(this);
        }
    }

    @Override
    public void showTips(String msg) {
        super.showTips(msg);
        stateInfo.showTips(msg);
    }

    @Override
    public void onSuccess(CardSDetailModel result, Object msg) {
        super.onSuccess(result, msg);
        Debug.Munin("check 请求后的数据:" + result);
        // Code 0 fills the view from the data bean, code 101 ends in loginOut, and any other code
        // shows the server message as a notice. Each branch calls onLoading, so for example code
        // 101 gives onLoading and then loginOut.
        if (result.getCode() == 0) {
            CardSDetailModel.DataBean data = result.getData();

            stateInfo.showList(data.getPost_photos());
            // On success, loading is reset after the photo list and before the text fields.
            stateInfo.onLoading();
            stateInfo.showMessage(
                    data.getPost_id(),
                    data.getPost_title(),
                    data.getMember_nickname(),
                    data.getPost_create_at(),
                    data.getPost_content(),
                    data.getPost_digg_up(),
                    data.getPost_digg_down(),
                    data.getPost_replies(),
                    data.getGoods_name(),
                    data.getGoods_issue_no(),
                    data.getGoods_issue_joined_times(),
                    data.getGoods_issue_result(),
                    data.getGoods_issue_open_at());
        } else if (result.getCode() == 101) {
            stateInfo.onLoading();
            stateInfo.loginOut();
        } else {
            stateInfo.onLoading();
            stateInfo.showNotice(result.getMessage());
        }
    }

    /**
     * 网络请求销毁
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (interactor != null) {
            interactor.cancel();
        }
        interactor = null;
    }
}
