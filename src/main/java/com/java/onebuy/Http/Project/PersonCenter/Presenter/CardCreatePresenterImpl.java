/*
 * Submits a new post to the server, with its category, title, body, tags, photo paths, video file
 * and location, and reports the outcome to the view. request drops any earlier upload through
 * onDestroy, builds the interactor from all nine arguments, then calls onCreate, which starts
 * getCard with this presenter as the callback. onSuccess shows a notice and a dialog on code 0,
 * logs out on code 101, and otherwise shows the server message.
 */
package com.java.onebuy.Http.Project.PersonCenter.Presenter;

import android.app.Activity;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Person.CardCreateModel;
import com.java.onebuy.Http.Project.PersonCenter.Interactor.CardCreateInteractorImpl;
import com.java.onebuy.Http.Project.PersonCenter.Interface.CardCreateInfo;

import java.io.File;
import java.util.List;

public class CardCreatePresenterImpl extends BasePresenterImpl<CardCreateInfo,CardCreateModel> {

    private CardCreateInteractorImpl interactor;
    private Activity activity;
    private String token;

    public CardCreatePresenterImpl(Activity activity) {
        this.activity = activity;
    }

    public void request( int cate_id,String  title,String main ,String tags,List<String> photos,File video,String latitude, String longitude,String city) {
        // No token is passed here; the interactor gets only the post fields.
        onDestroy();
        interactor = new CardCreateInteractorImpl(cate_id,title,main,tags,photos,video,latitude,longitude,city);
        onCreate();
    }
    @Override
    public void onCreate() {
        super.onCreate();
        if (interactor != null) {
            interactor.getCard(this);
        }

    }
    @Override
    public void onSuccess(CardCreateModel response, Object object) {
        super.onSuccess(response,object);
        Debug.Munin("check 请求后的数据:" + response);

        // On code 0, three view calls run in order: a fixed notice, showMessage with no argument,
        // then a dialog holding the msg field from the response data.
        if (response.getCode() == 0) {
            stateInfo.showNotice("发帖成功，等待审核");
            stateInfo.showMessage();
            stateInfo.showDialogMsg(response.getData().getMsg());
        } else if (response.getCode() == 101) {
            stateInfo.loginOut();
        }

      else {
            stateInfo.showNotice(response.getMessage());
        }
        // onLoading is called after every branch, including 101, so the view hears of the finished
        // call whatever the code.
        stateInfo.onLoading();
    }
    @Override
    public void showTips(String tips) {
        super.showTips(tips);
        stateInfo.showTips(tips);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (interactor != null) interactor.cancel();
        interactor = null;
    }
}
