/*
 * Requests personal share content and decides how the view presents it. request() cancels any
 * earlier interactor, builds a PnPersonShareInteractorImpl with no arguments, and starts it
 * through onCreate with this presenter as callback. onSuccess chooses between an image and a web
 * page by the returned type field. Unlike most presenters here, code 101 gets no separate branch.
 */
package com.java.onebuy.Http.Project.PalaceNomination.Persenter;

import android.content.Context;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.PalaceNomination.PnPersonShareModel;
import com.java.onebuy.Http.Project.PalaceNomination.Interactor.PnPersonShareInteractorImpl;
import com.java.onebuy.Http.Project.PalaceNomination.Interface.PnPersonShareInfo;

public class PnPersonSharePresenterImpl extends BasePresenterImpl<PnPersonShareInfo, PnPersonShareModel> {
    private PnPersonShareInteractorImpl interactor;
    private String token;
    private Context context;

    public PnPersonSharePresenterImpl(Context context) {
        this.context = context;
    }

    public void request() {
        // No token or id is taken, so each call repeats the same request after cancelling the last
        // one.
        this.onDestroy();
        interactor = new PnPersonShareInteractorImpl();
        this.onCreate();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (interactor != null) {
            interactor.getPn(this);
        }
    }

    @Override
    public void onSuccess(PnPersonShareModel model, Object data) {
        super.onSuccess(model, data);
        Debug.Munin("check 请求后的数据:" + model);
        if (model.getCode() == 0) {
            // A type of exactly "0" shows only the URL as an image; any other value, such as "1",
            // calls showWeb with title, URL and image.
            if (model.getData().getType().equals("0")) {
                stateInfo.showImg(model.getData().getUrl());
            } else {
                stateInfo.showWeb(model.getData().getTitle(), model.getData().getUrl(), model.getData().getImg());
            }
        } else {
            stateInfo.showNotice(model.getMessage());
        }
        // onLoading runs after both the success and the error branch.
        stateInfo.onLoading();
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
