/*
 * Fetches a share image for a token and hands its URL to a GnShareInfo view. request cancels any
 * earlier interactor, builds a new one with the token and then calls onCreate, which starts the
 * fetch with this presenter as the callback. Results arrive in onSuccess. onDestroy cancels and
 * drops the interactor, so it also serves as the reset step at the start of each request.
 */
package com.java.onebuy.Http.Project.PalaceNomination.Persenter;

import android.content.Context;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.PalaceNomination.PnShareModel;
import com.java.onebuy.Http.Project.PalaceNomination.Interactor.GnShareInteractorImpl;
import com.java.onebuy.Http.Project.PalaceNomination.Interface.GnShareInfo;

public class GnSharePresenterImpl extends BasePresenterImpl<GnShareInfo,PnShareModel> {

    private GnShareInteractorImpl interactor;
    private Context context;
    private String token;

    public GnSharePresenterImpl(Context context) {
        this.context=context;
    }
    public void request(String token){
        onDestroy();
        interactor = new GnShareInteractorImpl(token);
        onCreate();
    }
    @Override
    public void onCreate() {
        super.onCreate();
        // interactor is null until request runs, so a lifecycle onCreate before that starts
        // nothing.
        if (interactor!=null){
            interactor.getPn(this);
        }
    }

    @Override
    public void onSuccess(PnShareModel data,Object tag) {
        super.onSuccess(data,tag);
        Debug.Munin("check 请求后的数据:"+data);
        // Only code 0 reads the URL; every other code, 101 included, goes to showNotice with the
        // server message.
        if (data.getCode()==0){
            stateInfo.shareImg(data.getData().getUrl());
        }else {
            stateInfo.showNotice(data.getMessage());
        }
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
