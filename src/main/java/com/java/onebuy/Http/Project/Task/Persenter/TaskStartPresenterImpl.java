/*
 * Starts a task on the server and hands the returned key to a TaskStartInfo view. request()
 * discards any running interactor, creates one from token, task id and ustatus, and onCreate sends
 * it. onSuccess branches on the code: 0 passes data.key to showStart, 101 calls loginOut, anything
 * else shows the server message.
 */
package com.java.onebuy.Http.Project.Task.Persenter;

import android.app.Activity;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Task.TaskStartModel;
import com.java.onebuy.Http.Project.Task.Interactor.TaskStartInteractorImpl;
import com.java.onebuy.Http.Project.Task.Interface.TaskStartInfo;

public class TaskStartPresenterImpl extends BasePresenterImpl<TaskStartInfo, TaskStartModel> {
    private String token;
    private TaskStartInteractorImpl interactor;
    private Activity activity;

    public TaskStartPresenterImpl(Activity activity) {this.activity = activity;}

    /**
     * Order matters: onDestroy clears the field, so calling it after the new interactor is
     * assigned would cancel that interactor and leave onCreate with null.
     */
    public void request(String token, String task_id, String ustatus) {
        onDestroy();
        interactor = new TaskStartInteractorImpl(token, task_id, ustatus);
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
    public void onSuccess(TaskStartModel res, Object data) {
        super.onSuccess(res, data);
        Debug.Munin("check 请求后的数据:" + res);
        if (res.getCode() == 0) {
            // The key is read straight from data, so a code 0 reply without data would throw here.
            stateInfo.showStart(res.getData().getKey());
        }else if (res.getCode()==101){
            stateInfo.loginOut();
        }else {
            stateInfo.showNotice(res.getMessage());
        }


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
