/*
 * Fetches one game round's data for a given id and routes the server reply to the LastTimeInfo
 * view. request() tears down any earlier interactor, builds a new one for the id and calls
 * onCreate(), which starts the fetch with this presenter as callback. onSuccess() picks the view
 * method by response code, and onDestroy() cancels the request in flight.
 */
package com.java.onebuy.Http.Project.Game.Presenter;

import android.content.Context;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Http.Data.Response.Game.LastTimeModel;
import com.java.onebuy.Http.Project.Game.Interactor.LastTimeInteractorImpl;
import com.java.onebuy.Http.Project.Game.Interface.LastTimeInfo;

/**
 * presenter层
 */

public class LastTimePresenterImpl extends BasePresenterImpl<LastTimeInfo, LastTimeModel> {

    private Context context;
    private LastTimeInteractorImpl interactor;

    public LastTimePresenterImpl(Context context) {
        this.context = context;
    }

    /**
     * Calling onDestroy() first cancels the previous interactor, so an older id's reply cannot
     * reach the view once a new id is requested.
     */
    public void request(String time_id) {
        onDestroy();
        interactor = new LastTimeInteractorImpl(time_id);
        onCreate();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The interactor is null before the first request(), so a plain lifecycle onCreate only
        // runs the base setup.
        if (null != interactor) interactor.getData(this);
    }

    @Override
    public void onSuccess(LastTimeModel result, Object tag) {
        super.onSuccess(result, tag);
        LastTimeModel.DataBean last_time_data = result.getData();
        // Code 0 shows the data, and also the rule and info while is_over is "0"; code 101 logs
        // the user out; any other code shows the server message. onLoading runs after every
        // branch.
        if (result.getCode() == 0) {
            stateInfo.showData(last_time_data.getEnter_num(),last_time_data.getRule(),last_time_data.getIs_over(),last_time_data.getRanking(),
                    last_time_data.getMember_avatar(),last_time_data.getMember_nickname(),last_time_data.getLink());
            if (last_time_data.getIs_over().equals("0")){
                stateInfo.showInfo(last_time_data.getRule(),last_time_data.getInfo());
            }
        } else if (result.getCode() == 101){
            stateInfo.loginOut();
        } else {
            stateInfo.showMessage(result.getMessage());
        }
        stateInfo.onLoading();
    }

    @Override
    public void showTips(String tips) {
        super.showTips(tips);
        stateInfo.showTips(tips);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != interactor) interactor.cancel();
        interactor = null;
    }
}
