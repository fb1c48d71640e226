/*
 * Sends a give-up request for the given game id, cancelling any earlier one first. request does
 * nothing unless PersonalInfo.UID and TOKEN are both non-empty, though only UID and g_id go into
 * the interactor. onSuccess adds no handling of its own beyond super.onSuccess.
 */
package com.java.onebuy.Http.Project.Game.Presenter;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.java.onebuy.Base.MVP.BaseInfo;
import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Http.Project.Game.Interactor.GameGiveUpInteractorImpl;
import com.java.onebuy.PersonInfo.PersonalInfo;

public class GameGiveUpPresenterImpl extends BasePresenterImpl<BaseInfo, JsonObject> {

    private GameGiveUpInteractorImpl interactor;

    public void request(String g_id) {
        if (TextUtils.isEmpty(PersonalInfo.UID) || TextUtils.isEmpty(PersonalInfo.TOKEN)) {
            return;
        }
        onDestroy();
        interactor = new GameGiveUpInteractorImpl(PersonalInfo.UID, g_id);
        onCreate();
    }

    @Override
    public void showTips(String result) {
        super.showTips(result);
        stateInfo.showTips(result);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (interactor != null) {
            interactor.getData(this);
        }
    }

    @Override
    public void onSuccess(JsonObject model, Object obj) {
        super.onSuccess(model, obj);
    }

    /**
     * Can be called more than once; the null check skips cancel when no request is pending.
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
