/*
 * Fetches the game list for a type and hands it to the view. request cancels any running request,
 * builds a new interactor and starts it through onCreate, which fetches nothing while interactor
 * is null.
 */
package com.java.onebuy.Http.Project.Game.Presenter;

import android.app.Activity;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Http.Data.Response.Game.GameListModel;
import com.java.onebuy.Http.Project.Game.Interactor.GameListInteractorImpl;
import com.java.onebuy.Http.Project.Game.Interface.GameListInfo;

public class GameListPresenterImpl extends BasePresenterImpl<GameListInfo, GameListModel> {
    private GameListInteractorImpl interactor;
    private Activity activity;

    public GameListPresenterImpl(Activity activity) {
        this.activity = activity;
    }

    /**
     * type is passed on without a check, so an empty or null value still sends a request.
     */
    public void request(String type) {
        onDestroy();
        interactor = new GameListInteractorImpl(type);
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
    public void onSuccess(GameListModel model, Object obj) {
        super.onSuccess(model, obj);
        // Code 0 shows the list, 101 logs out, and any other code calls onError; onLoading follows
        // in every case whenever onSuccess runs.
        if (model.getCode() == 0) {
            stateInfo.showList(model.getData());
        } else if (model.getCode() == 101) {
            stateInfo.loginOut();
        } else {
            stateInfo.onError();
        }
        stateInfo.onLoading();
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
