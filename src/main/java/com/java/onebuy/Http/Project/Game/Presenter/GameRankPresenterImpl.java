/*
 * Loads the game ranking for one type together with the user's own rank and points. The interactor
 * is built once in the constructor from PersonalInfo.UID as it is at that moment, and onCreate
 * starts it with getGameRankData. No method rebuilds it, so after onDestroy a later onCreate
 * fetches nothing.
 */
package com.java.onebuy.Http.Project.Game.Presenter;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Http.Data.Response.Game.GameRankModel;
import com.java.onebuy.Http.Project.Game.Interactor.GameRankInteractorImpl;
import com.java.onebuy.Http.Project.Game.Interface.GameRankInfo;
import com.java.onebuy.PersonInfo.PersonalInfo;

public class GameRankPresenterImpl extends BasePresenterImpl<GameRankInfo, GameRankModel> {
    private GameRankInteractorImpl interactor;
    private String type;

    public GameRankPresenterImpl(String type) {
        this.type = type;
        this.interactor = new GameRankInteractorImpl(PersonalInfo.UID, type);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (interactor != null) {
            interactor.getGameRankData(this);
        }
    }

    @Override
    public void onSuccess(GameRankModel model, Object obj) {
        super.onSuccess(model, obj);
        // Code 0 with null data returns without a view call, and any non-zero code, 101 included,
        // calls onError. The list is shown before the rank and point.
        if (model.getCode() == 0) {
            if (model.getData() == null) {
                return;
            }
            stateInfo.getGameRankListData(model.getData().getInfo());
            stateInfo.showRankAndPoint(model.getData().getRank(), model.getData().getPoint());
        } else {
            stateInfo.onError();
        }
    }


    @Override
    public void showTips(String result) {
        super.showTips(result);
        stateInfo.showTips(result);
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
