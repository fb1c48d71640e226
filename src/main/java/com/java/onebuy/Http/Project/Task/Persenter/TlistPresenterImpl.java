/*
 * Loads one page of tasks, together with the category list when the index is 0, into a TlistInfo
 * view. request() records the caller's index, replaces the interactor with one built from token,
 * sort, page, rows and category id, and starts it through onCreate. onSuccess uses the stored
 * index to decide whether categories are shown, and both onSuccess and showTips end by calling
 * onLoading on the view.
 */
package com.java.onebuy.Http.Project.Task.Persenter;

import android.app.Activity;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Task.TaskModel;
import com.java.onebuy.Http.Project.Task.Interactor.TlistInteractorImpl;
import com.java.onebuy.Http.Project.Task.Interface.TlistInfo;

/**
 * 任务列表返回数据
 */
public class TlistPresenterImpl extends BasePresenterImpl<TlistInfo, TaskModel> {
    private String token;
    /**
     * Set by each request() and read in onSuccess; 0 marks the request whose reply also has its
     * categories shown.
     */
    private int index;
    private TlistInteractorImpl interactor;
    private Activity activity;

    public TlistPresenterImpl(Activity activity) {
        this.activity = activity;
    }

    public void request(String token, String sort,String page, String rows, String category_id, int index) {
        // Stored before the call is sent so that onSuccess sees the index of this request, not a
        // previous one.
        this.index = index;
        onDestroy();
        interactor = new TlistInteractorImpl(token, sort,page, rows, category_id);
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
    public void onSuccess(TaskModel res, Object data) {
        super.onSuccess(res, data);
        Debug.Munin("check 请求后的数据:" + res);
        if (res.getCode() == 0) {
           // Example: request(..., 0) answered with code 0 shows categories and then tasks;
           // request(..., 3) with code 0 shows only tasks.
           if (index == 0) {
                stateInfo.showCategory(res.getData().getCategory());
            }
            stateInfo.showTasks(res.getData().getTasks());
        }else if (res.getCode()==1) {
            stateInfo.showTasks(res.getData().getTasks());
        }else {
            stateInfo.showNotice(res.getMessage());
        }
        stateInfo.onLoading();

    }

    @Override
    public void showTips(String msg) {
        super.showTips(msg);
        stateInfo.showTips(msg);
        // Also called on the tips path, so onLoading reaches the view when a request ends with a
        // message instead of data.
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
