/*
 * Fetches the member balance for a token and passes it to the view. request cancels any earlier
 * call through onDestroy, builds a new interactor from the token, then calls onCreate, which
 * starts getCash with this presenter as the callback. The reply comes back in onSuccess, which
 * branches on the response code. The interactor field is the only state these steps share.
 */
package com.java.onebuy.Http.Project.PersonCenter.Presenter;

import android.app.Activity;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Person.BalanceCashMode;
import com.java.onebuy.Http.Project.PersonCenter.Interactor.BCashInteractorImpl;
import com.java.onebuy.Http.Project.PersonCenter.Interface.BCashInfo;

public class BCashPresenterImpl extends BasePresenterImpl<BCashInfo,BalanceCashMode> {

    private BCashInteractorImpl interactor;
    private Activity activity;
    private String token;

    public BCashPresenterImpl(Activity activity) {
        this.activity = activity;
    }

    public void request(String token) {
        this.token=token;
        // Cancelling first means a second request made before the first reply leaves only one
        // interactor live, and that one is the newest.
        onDestroy();
        interactor = new BCashInteractorImpl(token );
        onCreate();
    }
    @Override
    public void onCreate() {
        super.onCreate();
        // If onCreate runs from the lifecycle before any request, or after onDestroy, the null
        // check means nothing is sent.
        if (interactor != null) {
            interactor.getCash(this);
        }

    }
    @Override
    public void onSuccess(BalanceCashMode response, Object object) {
        super.onSuccess(response,object);
        Debug.Munin("check 请求后的数据:" + response);

        // Codes other than 0, 101 and 3 fall through every branch and leave the view untouched.
        if (response.getCode() == 0) {
            stateInfo.showMessage(response.getData().getMember_balance());

        } else if (response.getCode() == 101) {
            stateInfo.loginOut();
        }

      else if(response.getCode()==3){
            // Code 3 shows the server message first, then the balance, the same way code 0 does.
            stateInfo.showAl(response.getMessage());
            stateInfo.showMessage(response.getData().getMember_balance());
        }
    }
    @Override
    public void showTips(String tips) {
        super.showTips(tips);
        stateInfo.showTips(tips);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (interactor != null) interactor.cancel();
        interactor = null;
    }
}
