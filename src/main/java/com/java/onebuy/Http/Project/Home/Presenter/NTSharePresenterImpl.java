/*
 * Sends token and id to the server through NTShareInteractorImpl and reports only success or
 * failure to an AllInfo view. A call to request first runs onDestroy to cancel and drop any
 * earlier interactor, then builds a new one and starts it through onCreate. The interactor's reply
 * reaches onSuccess.
 */
package com.java.onebuy.Http.Project.Home.Presenter;

import android.content.Context;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.AllModel;
import com.java.onebuy.Http.Project.Home.Interactor.NTShareInteractorImpl;
import com.java.onebuy.Http.Project.Home.Interface.AllInfo;

public class NTSharePresenterImpl extends BasePresenterImpl<AllInfo, AllModel> {
    private Context context;
    private NTShareInteractorImpl interactor;

    private String token;

    public NTSharePresenterImpl(Context context){
        this.context = context;
    }

    /**
     * 自定义的函数
     *
     */

    public void request(String   token,String id) {
        // Unlike some sibling presenters, the token is passed only to the interactor and the token
        // field stays unset.
        onDestroy();
        interactor = new NTShareInteractorImpl(token,id);
        onCreate();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (interactor != null) {
            // Skipped when no request has been made yet, or after onDestroy has cleared the field.
            interactor.getMes(this);
        }
    }

    @Override
    public void onSuccess(AllModel data, Object flag) {
        super.onSuccess(data, flag);
        Debug.Munin("check 请求后的数据:" + data);

        if(data.getCode() == 0){
            // Code 0 reaches the view as a success, with an empty string. Other codes show the
            // server message as a notice, and onLoading is not called here.
            stateInfo.onSuccess("");
        }else{
            stateInfo.showNotice(data.getMessage());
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
        // Nulling the field means a later bare onCreate makes no call until request builds a new
        // interactor.
        interactor = null;
    }
}
