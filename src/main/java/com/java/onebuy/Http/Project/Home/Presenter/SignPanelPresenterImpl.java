/*
 * Loads a sign-in panel for a token and shows its parts on a SignPanelInfo view. request stores
 * the token, cancels any earlier interactor through onDestroy, builds a new
 * SignPanelInteractorImpl and starts it through onCreate, which calls getPanel. onSuccess branches
 * on the reply code: 0, 101 or other.
 */
package com.java.onebuy.Http.Project.Home.Presenter;

import android.app.Activity;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Home.SignPanelModel;
import com.java.onebuy.Http.Project.Home.Interactor.SignPanelInteractorImpl;
import com.java.onebuy.Http.Project.Home.Interface.SignPanelInfo;

public class SignPanelPresenterImpl extends BasePresenterImpl<SignPanelInfo, SignPanelModel> {

    private Activity activity;
    private SignPanelInteractorImpl interactor;

    private String token;

    public SignPanelPresenterImpl(Activity activity) {
        this.activity = activity;
    }

    /**
     * 自定义的函数
     *
     */

    public void request(String token) {
        this.token = token;
        onDestroy();
        // Cancel and replace, in that order, so only this newest request can reach onSuccess.
        interactor = new SignPanelInteractorImpl(token);
        onCreate();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (interactor != null) {
            interactor.getPanel(this);
        }
    }

    @Override
    public void onSuccess(SignPanelModel data, Object flag) {
        super.onSuccess(data, flag);
        Debug.Munin("check 请求后的数据:" + data);

        if(data.getCode() == 0){
            // Code 0 shows the sign-in list, then the goods, then a summary of points, sign-in
            // days and whether today is signed; getData() must be non-null.
            stateInfo.showList(data.getData().getMember_sign_in_info());
            stateInfo.showGoods(data.getData().getGoods_list());
            stateInfo.showMessage(data.getData().getMember_point(),data.getData().getMember_sign_in_days(),data.getData().getToday_is_sign_in());
        }else if(data.getCode() == 101){
            // Code 101 calls loginOut instead of showing the server message.
            stateInfo.loginOut();
        }else{
            stateInfo.showNotice(data.getMessage());
        }
        // Reached after every branch, including 101, so the view always gets onLoading.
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
