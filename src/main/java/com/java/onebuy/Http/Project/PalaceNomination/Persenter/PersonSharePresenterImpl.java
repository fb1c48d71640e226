/*
 * Sends a message request through PersonShareInteractorImpl on behalf of an AllInfo view. request
 * takes no arguments: it cancels any earlier interactor, makes a new one and calls onCreate, which
 * issues getMes with this presenter as the callback. Error tips handled by the base class are also
 * passed on to the view through showTips.
 */
package com.java.onebuy.Http.Project.PalaceNomination.Persenter;

import android.content.Context;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.AllModel;
import com.java.onebuy.Http.Project.Home.Interface.AllInfo;
import com.java.onebuy.Http.Project.PalaceNomination.Interactor.PersonShareInteractorImpl;

public class PersonSharePresenterImpl extends BasePresenterImpl<AllInfo,AllModel> {

    private PersonShareInteractorImpl interactor;
    private Context context;
    private String token;

    public PersonSharePresenterImpl(Context context) {
        this.context=context;
    }
    public void request(){
        // Cancelling first means a second request replaces the first interactor instead of running
        // beside it.
        onDestroy();
        interactor = new PersonShareInteractorImpl();
        onCreate();
    }
    @Override
    public void onCreate() {
        super.onCreate();
        if (interactor!=null){
            interactor.getMes(this);
        }
    }

    @Override
    public void onSuccess(AllModel data,Object tag) {
        super.onSuccess(data,tag);
        Debug.Munin("check 请求后的数据:"+data);
        if (data.getCode()==0){

        }else {

        }
    }

    @Override
    public void showTips(String err) {
        super.showTips(err);
        // Forwards the tip to the view after the base class has handled it.
        stateInfo.showTips(err);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (interactor!=null){
            interactor.cancel();
        }
        // Cleared after cancel so that a later onCreate cannot reuse a cancelled interactor.
        interactor=null;
    }
}
