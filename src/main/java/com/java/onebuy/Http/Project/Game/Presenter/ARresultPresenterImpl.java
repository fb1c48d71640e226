/*
 * Sends a request for a given level through ARInteractorImpl and reports the QuestionRewardModel
 * reply to an ARInfo view. Each request cancels any running interactor through onDestroy, builds a
 * new one for the level, and starts it through onCreate, which passes this presenter to getData.
 * onSuccess shows the server message on code 0 and calls loginOut on code 101; other codes reach
 * no view call.
 */
package com.java.onebuy.Http.Project.Game.Presenter;

import android.app.Activity;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Http.Old.Http.Model.Game.QuestionRewardModel;
import com.java.onebuy.Http.Project.Game.Interactor.ARInteractorImpl;
import com.java.onebuy.Http.Project.Game.Interface.ARInfo;

public class ARresultPresenterImpl extends BasePresenterImpl<ARInfo, QuestionRewardModel> {
    private ARInteractorImpl interactor;
    private Activity activity;

    public ARresultPresenterImpl(Activity activity) {
        this.activity = activity;
    }

    public void request(String level) {
        // Cancels and drops the previous interactor before the field is replaced; doing it after
        // the assignment would cancel the new request instead.
        onDestroy();
        interactor = new ARInteractorImpl(level);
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
    public void onSuccess(QuestionRewardModel model, Object obj) {
        super.onSuccess(model, obj);
        if (model.getCode() == 0) {
            stateInfo.showMessage(model.getMessage());
        } else if (model.getCode() == 101) {
            stateInfo.loginOut();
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
