/*
 * Loads PnCommonModel data and passes its bean list to a PnCommonInfo view. request cancels any
 * earlier interactor, creates a new one and calls onCreate, which starts getPn with this presenter
 * as the callback. onSuccess branches on the code: 0 shows the list, 101 logs out, and anything
 * else shows the message and calls onError.
 */
package com.java.onebuy.Http.Project.PalaceNomination.Persenter;

import android.content.Context;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.PalaceNomination.PnCommonModel;
import com.java.onebuy.Http.Project.PalaceNomination.Interactor.PnCommonInteractorImpl;
import com.java.onebuy.Http.Project.PalaceNomination.Interface.PnCommonInfo;

public class PnCommonPresenterImpl extends BasePresenterImpl<PnCommonInfo, PnCommonModel> {

    private PnCommonInteractorImpl interactor;
    private Context context;
    private String token;

    public PnCommonPresenterImpl(Context context) {
        this.context=context;
    }
    public void request(){
        // Cancelling first keeps at most one interactor per presenter; calling request twice
        // replaces the first one.
        onDestroy();
        interactor = new PnCommonInteractorImpl();
        onCreate();
    }
    @Override
    public void onCreate() {
        super.onCreate();
        if (interactor!=null){
            interactor.getPn(this);
        }
    }

    @Override
    public void onSuccess(PnCommonModel data,Object tag) {
        super.onSuccess(data,tag);
        Debug.Munin("check 请求后的数据:"+data);
        if (data.getCode()==0){
            stateInfo.showList(data.getData());
        }else if (data.getCode()==101){
            stateInfo.loginOut();
        }else {
            stateInfo.showNotice(data.getMessage());
            // The error path gets both the message and onError, while code 101 skips both.
            stateInfo.onError();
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
