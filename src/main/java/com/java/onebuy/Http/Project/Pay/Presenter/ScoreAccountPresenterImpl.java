/*
 * Refreshes the user's balance and points into the global PersonalInfo fields and tells the view
 * when it is done. The constructor prepares an interactor that onCreate starts. request replaces
 * it with one that uses the current token and starts it again.
 */
package com.java.onebuy.Http.Project.Pay.Presenter;

import android.text.TextUtils;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Http.Data.Response.PayScoreAccountModel;
import com.java.onebuy.Http.Project.Pay.Interactor.ScoreAndAccountInteractorImpl;
import com.java.onebuy.Http.Project.Pay.Interface.ScoreAndAccountInfo;
import com.java.onebuy.PersonInfo.PersonalInfo;

public class ScoreAccountPresenterImpl extends BasePresenterImpl<ScoreAndAccountInfo, PayScoreAccountModel>
{
    private ScoreAndAccountInteractorImpl interactor;

    public ScoreAccountPresenterImpl()
    {
        // Built with the token at construction time; nothing is sent until onCreate runs.
        interactor = new ScoreAndAccountInteractorImpl(PersonalInfo.TOKEN);
    }

    public void request()
    {
        onDestroy();
        interactor = new ScoreAndAccountInteractorImpl(PersonalInfo.TOKEN);
        onCreate();
    }

    @Override
    public void onCreate()
    {
        super.onCreate();
        if (interactor != null)
            interactor.getScoreAndAccount(this);
    }

    @Override
    public void showTips(String result)
    {
        super.showTips(result);
        stateInfo.showTips(result);
    }

    @Override
    public void onSuccess(PayScoreAccountModel result, Object info)
    {
        super.onSuccess(result, info);
        // Code 0 updates the globals and then calls getSuccess; code 101 calls loginOut; any other
        // code produces no callback.
        if (result.getCode() == 0)
        {
            // Empty values leave the previous PersonalInfo.ACCOUNT and SCORE in place, so a
            // partial reply does not clear them.
            if (!TextUtils.isEmpty(result.getData()
                    .getMember_balance()))
                PersonalInfo.ACCOUNT = result.getData()
                        .getMember_balance();
            if (!TextUtils.isEmpty(result.getData()
                    .getMember_point()))
                PersonalInfo.SCORE = result.getData()
                        .getMember_point();
            stateInfo.getSuccess();
        } else if (result.getCode() == 101)
            stateInfo.loginOut();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        if (interactor != null)
            interactor.cancel();
        interactor = null;
    }
}
