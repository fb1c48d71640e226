/*
 * Uploads a task comment and reports the result to a RestPostInfo view. request() swaps in a new
 * interactor built from token, task id and comment and starts it via onCreate. onSuccess branches
 * on the response code and afterwards calls onLoading on the view whichever branch ran.
 */
package com.java.onebuy.Http.Project.Task.Persenter;

import android.app.Activity;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Task.RestPostModel;
import com.java.onebuy.Http.Project.Task.Interactor.TaskPostInteractorImpl;
import com.java.onebuy.Http.Project.Task.Interface.RestPostInfo;

public class TaskPostPresenterImpl extends BasePresenterImpl<RestPostInfo, RestPostModel> {
    private String token;
    private TaskPostInteractorImpl interactor;
    private Activity activity;

    public TaskPostPresenterImpl(Activity activity) {this.activity = activity;}

    public void request(String token, String task_id, String comment) {
        onDestroy();
        interactor = new TaskPostInteractorImpl(token, task_id, comment);
        onCreate();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        if (interactor != null) {
            interactor.getTask(this);
        }
    }

    @Override
    public void showTips(String msg) {
        super.showTips(msg);
        stateInfo.showTips(msg);
    }

    @Override
    public void onSuccess(RestPostModel res, Object data) {
        super.onSuccess(res, data);
        Debug.Munin("check 请求后的数据:" + res);
        // Code 0 first shows the fixed notice 上传成功 (upload succeeded), then opens the dialog.
        if (res.getCode() == 0) {
            stateInfo.showNotice("上传成功");
            stateInfo.showDialog();
        }else if (res.getCode()==101){
            stateInfo.loginOut();
        }else {
            stateInfo.showNotice(res.getMessage());
        }
        // Runs after every branch, so onLoading reaches the view for success, logout and error
        // replies alike.
        stateInfo.onLoading();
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
