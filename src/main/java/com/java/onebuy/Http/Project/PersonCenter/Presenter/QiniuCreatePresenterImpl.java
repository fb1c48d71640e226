/*
 * Submits a share post made of domain, text, cover, image list, share address and product fields,
 * and reports the result to the QiniuCreateInfo view. request discards any earlier interactor,
 * builds a QiniuCreateInteractorImpl from all nine arguments and calls onCreate, which runs
 * getQiniu with this presenter as the callback. onSuccess branches on the response code and then
 * calls onLoading. No token is passed to this interactor.
 */
package com.java.onebuy.Http.Project.PersonCenter.Presenter;

import android.app.Activity;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Person.QiniuCreateModel;
import com.java.onebuy.Http.Project.PersonCenter.Interactor.QiniuCreateInteractorImpl;
import com.java.onebuy.Http.Project.PersonCenter.Interface.QiniuCreateInfo;

import java.util.List;

public class QiniuCreatePresenterImpl extends BasePresenterImpl<QiniuCreateInfo, QiniuCreateModel> {
    private QiniuCreateInteractorImpl interactor;
    private String token;
    private Activity activity;

    public QiniuCreatePresenterImpl(Activity activity) {
        this.activity = activity;
    }

    /**
     * Each call hands its arguments straight to a fresh interactor, so repeated calls send their
     * own data instead of reusing earlier values.
     */
    public void request(int domain_id, String domain_name, String public_share_content, String cover_info, List<String> images, String share_address, String product_id, String product_name, String product_info) {
        onDestroy();
        interactor = new QiniuCreateInteractorImpl(domain_id, domain_name, public_share_content, cover_info, images, share_address, product_id, product_name, product_info);
        onCreate();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Skips the fetch when onCreate runs before any request has built an interactor.
        if (interactor != null) {
            interactor.getQiniu(this);
        }
    }

    @Override
    public void onSuccess(QiniuCreateModel qiniuCreateModel, Object tag) {
        super.onSuccess(qiniuCreateModel, tag);
        Debug.Munin("qiniu 请求后的数据:" + qiniuCreateModel);
        // On code 0 the view gets the server's message text through showQiniuMessage, not a data
        // field; 101 triggers loginOut and any other code goes to showNotice.
        if (qiniuCreateModel.getCode() == 0) {
            stateInfo.showQiniuMessage(qiniuCreateModel.getMessage());
        } else if (qiniuCreateModel.getCode() == 101) {
            stateInfo.loginOut();
        } else
            stateInfo.showNotice(qiniuCreateModel.getMessage());
        // Runs after all three branches.
        stateInfo.onLoading();
    }

    @Override
    public void showTips(String tip) {
        super.showTips(tip);
        // Unlike the profile presenter, tips here do not also call onLoading.
        stateInfo.showTips(tip);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (interactor != null)
            interactor.cancel();
        interactor = null;
    }

}
