/*
 * Asks whether the user may take on the arena with the given rid and reports the answer. check
 * cancels any running request, builds a new interactor with PersonalInfo.UID and rid, and starts
 * it through onCreate.
 */
package com.java.onebuy.Http.Project.Game.Presenter;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Http.Data.Response.Game.GameStruggleCheckModel;
import com.java.onebuy.Http.Project.Game.Interactor.GameStruggleInteractorImpl;
import com.java.onebuy.Http.Project.Game.Interface.GameStruggleInfo;
import com.java.onebuy.PersonInfo.PersonalInfo;

public class GameStruggleCheckPresenterImpl extends BasePresenterImpl<GameStruggleInfo, GameStruggleCheckModel> {

    private GameStruggleInteractorImpl interactor;

    public void check(String rid){
        onDestroy();
        interactor=new GameStruggleInteractorImpl(PersonalInfo.UID,rid);
        onCreate();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (interactor!=null){
            interactor.getData(this);
        }
    }

    @Override
    public void onSuccess(GameStruggleCheckModel model, Object obj) {
        super.onSuccess(model, obj);
        // Code 0 allows the challenge and 101 logs out. Any other code shows the server message
        // via canntStruggle, then a dialog chosen by the type in the reply data.
        if (model.getCode()==0){
            stateInfo.canStruggle();
        }else if (model.getCode()==101){
            stateInfo.loginOut();
        }else {
            stateInfo.canntStruggle(model.getMessage());
            stateInfo.showDialog(model.getData().getType());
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
        if (interactor!=null){
            interactor.cancel();
        }
        interactor=null;
    }
}
