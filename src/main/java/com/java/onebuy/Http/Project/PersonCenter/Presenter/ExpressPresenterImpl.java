/*
 * Loads the shipping details of one goods record and passes them to the ExpressInfo view. Both
 * request overloads follow the same cycle: onDestroy cancels the earlier interactor, an
 * ExpressInteractorImpl is built from either one id or an rid and an id, and onCreate starts it
 * through getGoods. onSuccess shows the tracking list and the summary fields on code 0, and it
 * resets loading for every code.
 */
package com.java.onebuy.Http.Project.PersonCenter.Presenter;

import android.app.Activity;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Person.GoodsExpressModel;
import com.java.onebuy.Http.Project.PersonCenter.Interactor.ExpressInteractorImpl;
import com.java.onebuy.Http.Project.PersonCenter.Interface.ExpressInfo;

public class ExpressPresenterImpl extends BasePresenterImpl<ExpressInfo, GoodsExpressModel> {
    private Activity activity;
    private ExpressInteractorImpl interactor;
    private String token;

    public ExpressPresenterImpl(Activity activity) {
        this.activity = activity;
    }

    /**
     * Use this overload when only an id is known. It cancels any pending request before starting a
     * new one.
     */
    public void request(String id) {
        onDestroy();
        interactor = new ExpressInteractorImpl(id);
        onCreate();
    }

    /**
     * 重载方法
     */
    public void request(String rid, String id) {
        // Same cancel-then-start order as the single-id overload, but the interactor also receives
        // rid.
        onDestroy();
        interactor = new ExpressInteractorImpl(rid, id);
        onCreate();
    }

    /**
     * 网络请求开始
     */
    @Override
    public void onCreate() {
        super.onCreate();
        if (interactor != null) {
            interactor.getGoods(this);
        }
    }

    @Override
    public void showTips(String msg) {
        super.showTips(msg);
        stateInfo.showTips(msg);
    }

    @Override
    public void onSuccess(GoodsExpressModel result, Object msg) {
        super.onSuccess(result, msg);
        Debug.Munin("check 请求后的数据:" + result);
        // On code 0 the tracking list is shown first, then the thumbnail, the carrier and the
        // tracking number. Code 101 calls loginOut, and any other code shows the server message.
        if (result.getCode() == 0) {
            GoodsExpressModel.DataBean dataBean = result.getData();
            stateInfo.showList(dataBean.getExpress_info());
            stateInfo.showMessage(dataBean.getGoods_thumb(), dataBean.getExpress_company(), dataBean.getExpress_no());

        } else if (result.getCode() == 101) {
            stateInfo.loginOut();
        } else {
            stateInfo.showNotice(result.getMessage());
        }
        stateInfo.onLoading();//不管成功还是失败都需要置为啊
    }

    /**
     * 网络请求销毁
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (interactor != null) {
            interactor.cancel();
        }
        interactor = null;
    }
}
