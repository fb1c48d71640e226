/*
 * Requests a token using a given token and shows the returned value through the view. request
 * stores the input, cancels any previous interactor, builds a new one and lets onCreate start it
 * with this presenter as callback.
 */
package com.java.onebuy.Http.Project.Forum.Presenter;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Http.Data.Response.Forum.TokenListModel;
import com.java.onebuy.Http.Project.Forum.Interactor.GetTokenInteractorImpl;
import com.java.onebuy.Http.Project.Forum.Interface.TokenInfo;

public class GetTokenPresenterImpl extends BasePresenterImpl<TokenInfo,TokenListModel>{

    private GetTokenInteractorImpl interactor;

    private String token;

    public void  request(String token){

        this.token = token;

        // Cancels and clears any interactor left from an earlier call before the new one is built.
        onDestroy();

        interactor = new GetTokenInteractorImpl(token);

        onCreate();

    }
    @Override
    public void onCreate() {
        super.onCreate();
        if(interactor!=null){
            interactor.getToken(this);
        }
    }

    @Override
    public void onSuccess(TokenListModel info, Object o) {
        super.onSuccess(info, o);
        // On code 0 only the token field of the data block reaches the view; other codes show the
        // server message as a notice.
        if(info.getCode() == 0){
            TokenListModel.DataBean data = info.getData();
            stateInfo.showTokenMessage(data.getToken());
        }else {
            stateInfo.showNotice(info.getMessage());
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
        if(interactor!=null){
            interactor.cancel();
        }
        interactor = null;
    }

}
