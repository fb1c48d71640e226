/*
 * Loads arena detail for the signed-in user and the type fixed at construction, passing point and
 * image strings to an ArenaDetailInfo view. request does nothing while PersonalInfo.UID is empty;
 * otherwise it cancels the old interactor, builds a new one and starts it in onCreate. Code 0
 * shows point and image, code 101 calls loginOut and then shows the message; other codes reach no
 * view call.
 */
package com.java.onebuy.Http.Project.Game.Presenter;

import android.text.TextUtils;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Http.Data.Response.Game.GameArenaDetailModel;
import com.java.onebuy.Http.Project.Game.Interactor.ArenaDetailInteractorImpl;
import com.java.onebuy.Http.Project.Game.Interface.ArenaDetailInfo;
import com.java.onebuy.PersonInfo.PersonalInfo;

public class ArenaDetailPresenterImpl extends BasePresenterImpl<ArenaDetailInfo, GameArenaDetailModel> {
    private ArenaDetailInteractorImpl interactor;
    private String type;

    public ArenaDetailPresenterImpl(String type) {
        this.type = type;
    }

    public void request() {
        // Returning here, before onDestroy, means no interactor is created and any running one is
        // left untouched.
        if (TextUtils.isEmpty(PersonalInfo.UID)){
            return;
        }
        onDestroy();
        interactor = new ArenaDetailInteractorImpl(PersonalInfo.UID,type);
        onCreate();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (interactor != null) {
            interactor.getData(this);
        }
    }

    @Override
    public void onSuccess(GameArenaDetailModel model, Object obj) {
        super.onSuccess(model, obj);
        if (model.getReturn_code()==0){
            stateInfo.showDetailData(model.getResult().getPoint(),model.getResult().getImg());
        }else if (model.getReturn_code()==101){
            stateInfo.loginOut();
            stateInfo.showMessage(model.getMessage());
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
