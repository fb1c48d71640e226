/*
 * Signs the user in for the day and updates the view with the award. request() saves the token,
 * cancels any earlier call, builds a UserSignInteractorImpl and starts it in onCreate. onSuccess
 * splits on the response code: 0 for success, 101 for a lost login, and anything else as a notice.
 */
package com.java.onebuy.Http.Project.Home.Presenter;

import android.app.Activity;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Home.UserSignModel;
import com.java.onebuy.Http.Project.Home.Interactor.UserSignInteractorImpl;
import com.java.onebuy.Http.Project.Home.Interface.UserSignInfo;
import com.java.onebuy.PersonInfo.PersonalInfo;

//用户签到
public class UserSignPresenterImpl extends BasePresenterImpl<UserSignInfo,UserSignModel> {
    private Activity activity;
    private String token;
    private UserSignInteractorImpl interactor;

    public UserSignPresenterImpl(Activity activity) {
        super();
        this.activity = activity;
    }

    public void request(String token){
        this.token = token;
        onDestroy();
        interactor = new UserSignInteractorImpl(token);
        onCreate();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (interactor!=null){
            interactor.getSignData(this);
        }
    }

    @Override
    public void showTips(String msg) {
        super.showTips(msg);
        stateInfo.showTips(msg);
    }

    @Override
    public void onSuccess(UserSignModel data, Object tag) {
        super.onSuccess(data, tag);
        Debug.Munin("check 请求后的数据:"+data);
        if (data.getCode()==0){
            stateInfo.showRefresh();
            // is_award picks the path: "1" sets the shared static PersonalInfo.signStatus and
            // shows the messages without a dialog, "0" shows the messages and then a dialog with
            // signin_info, and any other value shows the messages only.
            if(data.getData().getIs_award().equals("1")){
                PersonalInfo.signStatus = true;
            }
            stateInfo.showMessages(data.getData().getAward_thumb(),data.getData().getAward_name(),data.getData().getSignin_info());
            if(data.getData().getIs_award().equals("0")){
                stateInfo.showDialog(data.getData().getSignin_info());
            }
        }else if(data.getCode()==101){
            stateInfo.loginOut();
        }else {
            stateInfo.showNotice(data.getMessage());
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (interactor!=null){
            interactor.cancel();
        }
        interactor=null;
    }
}
