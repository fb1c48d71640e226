/*
 * Loads a paged list of the user's arena history together with the user's summary stats. fresh
 * restarts at page 1 with a given type, and load asks for the page after the last one that
 * succeeded. Both cancel the running request, build a new interactor and start it through
 * onCreate. onSuccess turns each info item into an ArenaHRBean, replaces the list for page 1 or
 * appends for later pages, then shows the user's stats.
 */
package com.java.onebuy.Http.Project.Game.Presenter;

import android.text.TextUtils;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Bean.ArenaHRBean;
import com.java.onebuy.Http.Data.Response.Game.GameHistoryModel;
import com.java.onebuy.Http.Project.Game.Interactor.GameHistoryInteractorImpl;
import com.java.onebuy.Http.Project.Game.Interface.GameHistoryInfo;
import com.java.onebuy.PersonInfo.PersonalInfo;

import java.util.ArrayList;
import java.util.List;

public class GameHistoryPresenterImpl extends BasePresenterImpl<GameHistoryInfo, GameHistoryModel> {
    private GameHistoryInteractorImpl interactor;

    private int page=1;
    /**
     * loadedPage only advances in onSuccess on return code 0, so a failed load leaves it unchanged
     * and the next load asks for the same page again. Example: after page 2 loads, load requests
     * "3".
     */
    private int loadedPage=1;
    private String type;

    public GameHistoryPresenterImpl() {
        page=1;
    }

    public void fresh(String type){
        this.page=1;
        loadedPage=1;
        // type is stored even when empty, so a later load with that empty type also returns
        // without a request.
        this.type=type;

        if (TextUtils.isEmpty(type)){
            return;
        }

        onDestroy();
        interactor=new GameHistoryInteractorImpl(PersonalInfo.UID,this.type,page+"");
        onCreate();
    }

    public void load(){
        this.page=loadedPage+1;

        if (TextUtils.isEmpty(type)){
            return;
        }

        onDestroy();
        interactor=new GameHistoryInteractorImpl(PersonalInfo.UID,type,page+"");
        onCreate();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (interactor != null) {
            interactor.getData(this);
        }
    }

    @Override
    public void onSuccess(GameHistoryModel model, Object obj) {
        super.onSuccess(model, obj);
        if (model.getReturn_code()==0){
            loadedPage=page;
            GameHistoryModel.ResultBean.UserBean user = model.getResult().getUser();
            ArrayList<ArenaHRBean> data=new ArrayList<>();

            List<GameHistoryModel.ResultBean.InfoBean> info = model.getResult().getInfo();
            // A null or empty info list still yields an empty data list, which is passed to the
            // view.
            if (model.getResult().getInfo()!=null&&model.getResult().getInfo().size()>0){
                for (GameHistoryModel.ResultBean.InfoBean i:info){
                    ArenaHRBean resBean=new ArenaHRBean();
                    resBean.setFlag(false);
                    resBean.setLeft_img(i.getImg());
                    resBean.setRight_img(i.getUser_img());
                    resBean.setStatus(i.getStatus());
                    resBean.setRid(i.getR_id());
                    resBean.setLeft_point(i.getG_point());
                    resBean.setLeft_content(i.getContent());
                    data.add(resBean);
                }
            }

            if (page==1){
                stateInfo.showGameHistoryListData(data);
            }else{
                stateInfo.showGameHistoryListAddData(data);
            }

            // Win is turned into text by concatenation; the other values are passed as they come.
            stateInfo.showGameHistoryData(user.getImg(), user.getUsername(), user.getPoint(), user.getWin()+"", user.getFail(), user.getRate());
        }else if (model.getReturn_code() == 101) {
            stateInfo.loginOut();
        } else {
            stateInfo.onError();
        }
    }

    @Override
    public void showTips(String result) {
        super.showTips(result);
        stateInfo.showTips(result);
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
