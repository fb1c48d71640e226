/*
 * Fetches the share image for a game type and passes it to the view. request cancels any running
 * request, builds a new interactor and starts it through onCreate.
 */
package com.java.onebuy.Http.Project.Game.Presenter;

import android.content.Context;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Http.Data.Response.Game.GameShareModel;
import com.java.onebuy.Http.Project.Game.Interactor.GameShareInteractorImpl;
import com.java.onebuy.Http.Project.Game.Interface.GameShareInfo;

public class GameSharePresenterImpl extends BasePresenterImpl<GameShareInfo, GameShareModel> {
    private GameShareInteractorImpl interactor;
    private Context context;

    public GameSharePresenterImpl(Context context) {
        this.context = context;
    }

    public void request(String type) {
        onDestroy();
        interactor = new GameShareInteractorImpl(type);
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
    public void onSuccess(GameShareModel model, Object obj) {
        super.onSuccess(model, obj);
        // Code 0 shows the share image and 101 logs out; any other code gets no view call here.
        if (model.getCode() == 0) {
            stateInfo.showShare(model.getData().getShare_image());
        } else if (model.getCode() == 101) {
            stateInfo.loginOut();
        }

    }

    @Override
    public void showTips(String result) {
        super.showTips(result);
        stateInfo.showTips(result);
    }

    /**
     * Cancels any pending request and clears the field, so onCreate after this fetches nothing
     * until request runs again.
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
