/*
 * Reports the end of a task to the server and maps the reply onto a TaskEndInfo view. request()
 * replaces any in-flight interactor with one built from token, task id and key, and onCreate
 * starts it. onSuccess signals success on code 0, logout on 101 and the server message for any
 * other code.
 */
package com.java.onebuy.Http.Project.Task.Persenter;

import android.app.Activity;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Task.TaskEndModel;
import com.java.onebuy.Http.Project.Task.Interactor.TaskEndInteractorImpl;
import com.java.onebuy.Http.Project.Task.Interface.TaskEndInfo;

public class TaskEndPresenterImpl extends BasePresenterImpl<TaskEndInfo, TaskEndModel> {
	private String token;
	private TaskEndInteractorImpl interactor;
	private Activity activity;

	public TaskEndPresenterImpl(Activity activity) {this.activity = activity;}

	/**
	 * Cancels and clears the previous interactor first, so the presenter holds at most one call at
	 * a time.
	 */
	public void request(String token, String taskid, String key) {
		onDestroy();
		interactor = new TaskEndInteractorImpl(token, taskid, key);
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
	public void onSuccess(TaskEndModel res, Object data) {
		super.onSuccess(res, data);
		Debug.Munin("check 请求后的数据:" + res);
		if (res.getCode() == 0) {
			stateInfo.showRequest();
		} else if (res.getCode() == 101) {
			stateInfo.loginOut();
		} else {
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
