/*
 * Loads the challenge list for a fixed type in pages, replacing the shown list on page 1 and
 * appending later pages. fresh restarts at page 1, and load asks for the page after the last one
 * that succeeded. Each cancels the running request and starts a new interactor through onCreate.
 */
package com.java.onebuy.Http.Project.Game.Presenter;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Http.Data.Response.Game.GameStruggleListModel;
import com.java.onebuy.Http.Project.Game.Interactor.GameStruggleListInteractorImpl;
import com.java.onebuy.Http.Project.Game.Interface.GameStruggleListInfo;
import com.java.onebuy.PersonInfo.PersonalInfo;

public class GameStruggleListPresenterImpl extends BasePresenterImpl<GameStruggleListInfo, GameStruggleListModel> {
    private GameStruggleListInteractorImpl interactor;

    private int page = 1;
    private int loadedPage = 1;
    /**
     * type is fixed by the constructor and sent with every page.
     */
    private String type;

    public GameStruggleListPresenterImpl(String type) {
        this.type = type;
    }

    public void fresh() {
        this.page = 1;
        // Because loadedPage is reset here, a load after this asks for page 2 even if the fresh
        // reply has not arrived yet.
        loadedPage = 1;
        onDestroy();
        interactor = new GameStruggleListInteractorImpl(PersonalInfo.UID, page + "", type);
        onCreate();
    }

    public void load() {
        // The page after the last one that loaded is set before the request is sent, so a failed
        // load is asked for again. The page goes out as text, e.g. "2".
        this.page = loadedPage + 1;
        onDestroy();
        interactor = new GameStruggleListInteractorImpl(PersonalInfo.UID, page + "", type);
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
    public void onSuccess(GameStruggleListModel model, Object obj) {
        super.onSuccess(model, obj);
        if (model.getReturn_code() == 0) {
            // loadedPage advances before the null check, so a success with no result still counts
            // that page as loaded, and the next load moves past it.
            loadedPage = page;
            if (model.getResult() == null) {
                return;
            }

            if (page == 1) {
                stateInfo.showStruggleListData(model.getResult());
            } else {
                stateInfo.showStruggleListAddData(model.getResult());
            }
        } else if (model.getReturn_code() == 101) {
            // Any code other than 0 and 101 calls onError and leaves loadedPage unchanged.
            stateInfo.loginOut();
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
