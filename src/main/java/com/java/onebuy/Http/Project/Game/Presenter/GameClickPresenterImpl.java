/*
 * Sends a request tagged with a type string through GameClickInteractorImpl, with tips forwarded
 * to an AllInfo view. request cancels any running interactor, creates a new one and starts it in
 * onCreate.
 */
package com.java.onebuy.Http.Project.Game.Presenter;

import android.content.Context;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Http.Data.Response.AllModel;
import com.java.onebuy.Http.Project.Game.Interactor.GameClickInteractorImpl;
import com.java.onebuy.Http.Project.Home.Interface.AllInfo;

public class GameClickPresenterImpl extends BasePresenterImpl<AllInfo, AllModel> {
    private GameClickInteractorImpl interactor;
    private Context context;

    public GameClickPresenterImpl(Context context) {
        this.context = context;
    }

    public void request(String type) {
        onDestroy();
        interactor = new GameClickInteractorImpl(type);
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
    public void onSuccess(AllModel model, Object obj) {
        super.onSuccess(model, obj);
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
