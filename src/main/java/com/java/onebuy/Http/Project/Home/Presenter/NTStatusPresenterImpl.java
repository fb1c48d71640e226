/*
 * Requests data for an id and fans the reply out to three parts of an NTStatusInfo view: a list,
 * an info block and share details. request cancels any earlier interactor, builds a new
 * NTStatusInteractorImpl and starts it through onCreate. onSuccess picks one of three outcomes
 * from the reply code.
 */
package com.java.onebuy.Http.Project.Home.Presenter;

import android.content.Context;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Home.NTStatusModel;
import com.java.onebuy.Http.Project.Home.Interactor.NTStatusInteractorImpl;
import com.java.onebuy.Http.Project.Home.Interface.NTStatusInfo;

public class NTStatusPresenterImpl extends BasePresenterImpl<NTStatusInfo, NTStatusModel> {
    private Context context;
    private NTStatusInteractorImpl interactor;

    private String token;

    public NTStatusPresenterImpl(Context context){
        this.context = context;
    }

    /**
     * 自定义的函数
     *
     */

    public void request(String   id) {
        onDestroy();
        // No token is passed here; the id alone is given to the interactor.
        interactor = new NTStatusInteractorImpl(id);
        onCreate();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (interactor != null) {
            interactor.getMes(this);
        }
    }

    @Override
    public void onSuccess(NTStatusModel data, Object flag) {
        super.onSuccess(data, flag);
        Debug.Munin("check 请求后的数据:" + data);

        if(data.getCode() == 0){
            // Code 0 calls the three view methods in this order, and needs getData(), its
            // getInfo() and its getShare() to be non-null.
            stateInfo.showlist(data.getData().getData());
            stateInfo.showInfo(data.getData().getStatus(),data.getData().getInfo().getNum(),data.getData().getInfo().getUrl(),data.getData().getInfo().getType());
            stateInfo.showShare(data.getData().getShare().getUrl(),data.getData().getShare().getTitile(),data.getData().getShare().getImg(),data.getData().getShare().getType());
        }else if(data.getCode() == 101 ){
            // Code 101 sends the view to logout instead of showing the server message.
            stateInfo.logout();
        }else{
            stateInfo.showNotice(data.getMessage());
        }

        // Reached for every code, 0, 101 or other, so onLoading is always the last call per reply.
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
