/*
 * Fetches the head-to-head stats of two players and shows them as a GameOpponentDetailBean.
 * request needs both ids non-empty, cancels any running request and starts a new one through
 * onCreate. onSuccess copies the result into the bean for the view.
 */
package com.java.onebuy.Http.Project.Game.Presenter;

import android.text.TextUtils;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Bean.GameOpponentDetailBean;
import com.java.onebuy.Http.Data.Response.Game.GameOpponentInfoModel;
import com.java.onebuy.Http.Project.Game.Interactor.GameOpponentInfoInteractorImpl;
import com.java.onebuy.Http.Project.Game.Interface.GameOpponentInfoInfo;

public class GameOpponentInfoPresenterImpl extends BasePresenterImpl<GameOpponentInfoInfo, GameOpponentInfoModel> {

    private GameOpponentInfoInteractorImpl interactor;

    /**
     * The self id comes first and the opponent id second, in the same order for the interactor.
     */
    public void request(String self, String opponent) {
        if (TextUtils.isEmpty(self) || TextUtils.isEmpty(opponent)) {
            return;
        }

        onDestroy();
        interactor = new GameOpponentInfoInteractorImpl(self, opponent);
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
    public void onSuccess(GameOpponentInfoModel model, Object obj) {
        super.onSuccess(model, obj);
        // Every non-zero code, 101 included, calls onError.
        if (model.getReturn_code()==0) {
            // A successful reply with no result ends here without any view call.
            if (model.getResult()==null){
                return;
            }
            GameOpponentInfoModel.ResultBean resultBean = model.getResult();
            GameOpponentDetailBean data=new GameOpponentDetailBean();
            // Field names differ between model and bean: point becomes the high score, win and
            // fail become the win and lose counts, and username becomes the nickname.
            data.setHighScore(resultBean.getPoint());
            data.setWinNum(resultBean.getWin());
            data.setLoseNum(resultBean.getFail());
            data.setRate(resultBean.getRate());
            data.setNickName(resultBean.getUsername());

            stateInfo.showOpponentInfoData(data);
        }else{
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
