/*
 * Asks the server whether the user has shared and shows the answer. request takes no arguments,
 * cancels any running request, builds a new interactor and starts it through onCreate.
 */
package com.java.onebuy.Http.Project.Game.Presenter;

import android.content.Context;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Http.Data.Response.PalaceNomination.PnPersonSharesModel;
import com.java.onebuy.Http.Project.Game.Interactor.IsShareInteractorImpl;
import com.java.onebuy.Http.Project.Game.Interface.IsShareInfo;

public class IsSharePresenterImpl extends BasePresenterImpl<IsShareInfo, PnPersonSharesModel> {
    private IsShareInteractorImpl interactor;
    private Context context;

    public IsSharePresenterImpl(Context context) {
        this.context = context;
    }

    public void request() {
        onDestroy();
        interactor = new IsShareInteractorImpl();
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
    public void onSuccess(PnPersonSharesModel model, Object obj) {
        super.onSuccess(model, obj);
        // Code 0 shows the share flag from the reply data, 101 logs out, and any other code shows
        // the server message; onLoading runs after every branch.
        if (model.getCode() == 0) {
            stateInfo.showIsShare(model.getData().getShare());
        } else if (model.getCode() == 101) {
            stateInfo.loginOut();
        } else {
            stateInfo.showMessage(model.getMessage());
        }
        stateInfo.onLoading();
    }



    @Override
    public void showTips(String result) {
        super.showTips(result);
        stateInfo.showTips(result);
    }

    /**
     * Can be called repeatedly; the null check skips cancel when nothing is pending, and the field
     * ends null either way.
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
