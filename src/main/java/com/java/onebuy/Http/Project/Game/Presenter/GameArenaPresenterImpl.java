/*
 * Loads arena data for a user, type and page and spreads one GameArenaModel reply across several
 * GameArenaInfo callbacks. request cancels the running interactor, builds a new
 * GameArenaInteractorImpl and starts it in onCreate. On code 0 the view receives the info list,
 * the game list and six user fields; 101 calls loginOut; other codes show the message and call
 * onError.
 */
package com.java.onebuy.Http.Project.Game.Presenter;

import android.content.Context;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Http.Data.Response.Game.GameArenaModel;
import com.java.onebuy.Http.Project.Game.Interactor.GameArenaInteractorImpl;
import com.java.onebuy.Http.Project.Game.Interface.GameArenaInfo;

public class GameArenaPresenterImpl extends BasePresenterImpl<GameArenaInfo, GameArenaModel> {
    private GameArenaInteractorImpl interactor;
    private Context context;

    public GameArenaPresenterImpl(Context context) {
        this.context = context;
    }

    public void request(String uid, String type, String page) {
        onDestroy();
        interactor = new GameArenaInteractorImpl(uid,type,page);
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
    public void onSuccess(GameArenaModel model, Object obj) {
        super.onSuccess(model, obj);
        GameArenaModel.DataBean.UserBean user = model.getData().getUser();
        if (model.getCode() == 0) {
            stateInfo.showList(model.getData().getInfo());
            stateInfo.showTitle(model.getData().getGame());
            // User fields go in the order username, image, point, win, fail, rate, matching the
            // showUser parameters.
            stateInfo.showUser(user.getUsername(), user.getImg(), user.getPoint(), user.getWin(), user.getFail(), user.getRate());
        } else if (model.getCode()==101){
            stateInfo.loginOut();
        }else {
            stateInfo.showMessage(model.getMessage());
            stateInfo.onError();
        }
        // onLoading runs after every branch, including 101 and error replies.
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
