/*
 * Cancels a game by id for the current PersonalInfo.UID and reports the outcome to a
 * GameCancelInfo view. cancel replaces any running interactor with a new GameCancelInteractorImpl
 * and starts it in onCreate; onSuccess maps the return code to a view call and always ends with
 * onLoading.
 */
package com.java.onebuy.Http.Project.Game.Presenter;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Http.Data.Response.CommonModel;
import com.java.onebuy.Http.Project.Game.Interactor.GameCancelInteractorImpl;
import com.java.onebuy.Http.Project.Game.Interface.GameCancelInfo;
import com.java.onebuy.PersonInfo.PersonalInfo;

public class GameCancelPresenterImpl extends BasePresenterImpl<GameCancelInfo, CommonModel> {
    private GameCancelInteractorImpl interactor;

    public void cancel(String id) {
        onDestroy();
        interactor = new GameCancelInteractorImpl(PersonalInfo.UID,id);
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
    public void onSuccess(CommonModel model, Object obj) {
        super.onSuccess(model, obj);
        if (model.getReturn_code() == 0) {
            stateInfo.cancelSuccess();
        } else if (model.getReturn_code() == 101) {
            stateInfo.loginOut();
        } else if (model.getReturn_code() != 1) {
            stateInfo.onError();
        }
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
