/*
 * Validates the inputs for creating a challenge arena and, if they pass, sends one create request
 * through a new interactor. request runs its checks in a fixed order and stops at the first
 * failure, showing a message or a dialog on stateInfo or returning silently. Only after every
 * check passes does it cancel any running request via onDestroy and start the new one via
 * onCreate. The interactor field is the only request state, and onDestroy clears it. onSuccess
 * turns code 0 into a success message plus createSuccess, and code 101 into loginOut.
 */
package com.java.onebuy.Http.Project.Game.Presenter;

import android.text.TextUtils;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Http.Data.Response.Game.GameCreateModel;
import com.java.onebuy.Http.Project.Game.Interactor.GameCreateInteractorImpl;
import com.java.onebuy.Http.Project.Game.Interface.GameCreateInfo;
import com.java.onebuy.PersonInfo.PersonalInfo;

public class GameCreatePresenterImpl extends BasePresenterImpl<GameCreateInfo, GameCreateModel> {

    private GameCreateInteractorImpl interactor;
    /**
     * type is set once by the constructor; an empty type makes request return after all other
     * checks without sending anything.
     */
    String type;

    public GameCreatePresenterImpl(String type) {
        this.type=type;
    }

    public void request(String points, String account, String challengeScore, String maxScore) {
        if (TextUtils.isEmpty(maxScore)) {
            return;
        }
        if ("".equals(challengeScore)) {
            stateInfo.showMsg("请输入挑战分数");
            return;
        }
        // Both values must parse as numbers here, or Double.parseDouble throws. Example: a
        // challenge of "120" with a max of "100" is rejected, while "80" passes.
        if (Double.parseDouble(challengeScore) > Double.parseDouble(maxScore)) {
            stateInfo.showMsg("设置的分数必须小于等于最高的得分");
            return;
        }

        if ("".equals(points) && "".equals(account)) {
            stateInfo.showMsg("请输入积分或金额");
            return;
        }
        if (!"".equals(points) && !"".equals(account)) {
            stateInfo.showMsg("只能输入积分或者金额");
            return;
        }
        if ("".equals(account) && Double.parseDouble(points) == 0) {
            stateInfo.showMsg("输入的积分或者金额不能为0");
            return;
        }
        if ("".equals(points) && Double.parseDouble(account) == 0) {
            stateInfo.showMsg("输入的积分或者金额不能为0");
            return;
        }
        if (Double.parseDouble(maxScore) == 0) {
            stateInfo.showMsg("你的最高得分为0，不能创建擂台");
            return;
        }
        if (!"".equals(points)&&Double.parseDouble(PersonalInfo.ACCOUNT) < Double.parseDouble(points)) {
            stateInfo.showDialog1();
            return;
        }
        if (!"".equals(account) && Double.parseDouble(PersonalInfo.SCORE) < Double.parseDouble(account)) {
            stateInfo.showDialog1();
            return;
        }
        if (TextUtils.isEmpty(type)){
            return;
        }

          // Exactly one of points and account is non-empty at this point; an account value is sent
          // with mode "1", a points value with mode "0".
          if ("".equals(points)) {
            onDestroy();
              interactor=new GameCreateInteractorImpl(PersonalInfo.UID, "1", type, account, challengeScore);
              onCreate();
        } else if ("".equals(account)) {
            onDestroy();
            interactor=new GameCreateInteractorImpl(PersonalInfo.UID, "0", type, points, challengeScore);
            onCreate();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (interactor != null) {
            interactor.getData(this);
        }
    }

    @Override
    public void onSuccess(GameCreateModel model, Object obj) {
        super.onSuccess(model, obj);
        // Any other code shows nothing beyond what super.onSuccess does.
        if (model.getCode()==0) {
            stateInfo.showMsg("擂台创建成功");
            stateInfo.createSuccess();
        }else if (model.getCode()==101){
            stateInfo.loginOut();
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
