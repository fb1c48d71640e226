/*
 * Pages through arena detail lists for one record id and feeds each page to an ArenaDetailsInfo
 * view. request stores the id, fresh restarts at page 1, and load asks for the page after the last
 * successful one; each cancels the running interactor, builds a new one with user id, record id
 * and page number, and starts it in onCreate.
 */
package com.java.onebuy.Http.Project.Game.Presenter;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Http.Data.Response.Game.ArenaDetailsModel;
import com.java.onebuy.Http.Project.Game.Interactor.ArenaDetailsInteractorImpl;
import com.java.onebuy.Http.Project.Game.Interface.ArenaDetailsInfo;
import com.java.onebuy.PersonInfo.PersonalInfo;

public class ArenaDetailsPresenterImpl extends BasePresenterImpl<ArenaDetailsInfo, ArenaDetailsModel> {
    private ArenaDetailsInteractorImpl interactor;
    private String rid;
    /**
     * page is the page last requested; loadedPage is the last page whose reply had code 0.
     */
    private int page=1;
    private int loadedPage=1;
    public void request(String id) {
        rid=id;
        onDestroy();
        interactor = new ArenaDetailsInteractorImpl(PersonalInfo.UID,rid,page+"");
        onCreate();
    }

    public void fresh() {
        page=1;
        loadedPage=1;
        onDestroy();
        interactor = new ArenaDetailsInteractorImpl(PersonalInfo.UID,rid,page+"");
        onCreate();
    }

    public void load() {
        // Built from loadedPage, not page, so a failed page is asked for again: with loadedPage 2
        // and a failed request for page 3, the next load requests 3 again.
        page=loadedPage+1;
        onDestroy();
        interactor = new ArenaDetailsInteractorImpl(PersonalInfo.UID,rid,page+"");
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
    public void onSuccess(ArenaDetailsModel model, Object obj) {
        super.onSuccess(model, obj);
        if (model.getCode() == 0) {
            // Only a code 0 reply advances loadedPage; 101 calls loginOut and any other code calls
            // onError.
            loadedPage=page;
            stateInfo.showLists(model.getData().getInfo());
        } else if (model.getCode() == 101) {
            stateInfo.loginOut();
        }else {
            stateInfo.onError();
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
