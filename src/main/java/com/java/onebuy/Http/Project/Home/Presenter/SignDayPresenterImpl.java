/*
 * Loads sign-in days for one month and turns them into a fixed grid of 35 SignBean cells for a
 * SignDayInfo view. The interactor is built once, in the constructor, for the given month, and
 * request only starts it through onCreate. onSuccess rebuilds mData from the reply on each
 * success.
 */
package com.java.onebuy.Http.Project.Home.Presenter;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Bean.SignBean;
import com.java.onebuy.Http.Data.Response.SignModel;
import com.java.onebuy.Http.Project.Home.Interactor.SignDayInteractorImpl;
import com.java.onebuy.Http.Project.Home.Interface.SignDayInfo;

import java.util.ArrayList;
import java.util.List;

public class SignDayPresenterImpl extends BasePresenterImpl<SignDayInfo, SignModel> {


    private SignDayInteractorImpl interactor;
    /**
     * Reused across replies and cleared before each rebuild, so the view gets the same list object
     * each time.
     */
    private List<SignBean> mData;

    public SignDayPresenterImpl(String   month1) {
        // Built once here, so every request asks for the same month; once onDestroy nulls it,
        // request sends nothing.
        this.interactor = new SignDayInteractorImpl(month1);
        mData = new ArrayList<>();
    }

    /**
     * 自定义的函数
     */



    public void request() {
        onCreate();
    }

    @Override
    public void onCreate() {
        // onBefore runs in place of super.onCreate, followed by the interactor call.
        onBefore();
        Debug.Munin("SignDayPresenterImpl 请求");
        if (interactor != null) {
            interactor.getSignData(this);
        }
    }

    @Override
    public void onSuccess(SignModel data, Object flag) {
        super.onSuccess(data, flag);
        Debug.Munin("SignDayPresenterImpl 请求后的数据:" + data);
        // The return code is a string here, and only "1" counts as success; comparing from the
        // literal side avoids a call on a null code.
        if("1".equals(data.getReturn_code())){
            stateInfo.onSuccess(flag);
            mData.clear();

            //填充上1-当前的数据
            List<SignModel.ResultBean.InfoBean> info = data.getResult().getInfo();
            for (int i =0;i<info.size();i++){
                SignBean signBean = new SignBean();
                signBean.setI(info.get(i).getDay());
                // Type pairs the index with the current time in milliseconds, for example "3
                // 1700000000000".
                signBean.setType(i + " " + System.currentTimeMillis());
                mData.add(signBean);
            }
            //将当前月份没有的剩余数据进行填充
            int days = 35;
            int lastday = info.size();
            // Pads to 35 cells: 30 days of info gives 5 blank cells. With 35 or more entries, days
            // minus lastday is zero or less and no padding is added.
            for (int i=0;i<days-lastday;i++) {
                SignBean signBean = new SignBean();
                signBean.setI("");
                // Padding indices restart at 0, so their type strings begin again from "0 ".
                signBean.setType(i  + " " + System.currentTimeMillis());
                mData.add(signBean);
            }
        stateInfo.getSignDayInfo(mData);
        }else{
            // Any other return code sends onError, and mData keeps its previous contents.
            stateInfo.onError();
        }
    }

    @Override
    public void showTips(String msg) {
        super.showTips(msg);
        stateInfo.showTips(msg);
    }

    @Override
    public void onDestroy() {
        // super.onDestroy is not called here, unlike the sibling presenters.
        if (interactor != null) {
            interactor.cancel();
        }
        interactor = null;
    }
}
