/*
 * Requests share content for a task and passes it to a TaskShareInfo view. request() replaces any
 * running interactor with one built from token, task id and ustatus, then onCreate starts it. On
 * code 0 the share text and URL are read from data.result; 101 triggers loginOut and other codes
 * show the server message.
 */
package com.java.onebuy.Http.Project.Task.Persenter;

import android.app.Activity;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Task.TaskShareModel;
import com.java.onebuy.Http.Project.Task.Interactor.TaskShareInteractorImpl;
import com.java.onebuy.Http.Project.Task.Interface.TaskShareInfo;

public class TaskSharePresenterImpl extends BasePresenterImpl<TaskShareInfo, TaskShareModel> {
	private String token;
	private TaskShareInteractorImpl interactor;
	private Activity activity;

	public TaskSharePresenterImpl(Activity activity) {this.activity = activity;}

	public void request(String token, String task_id, String ustatus) {
		onDestroy();
		interactor = new TaskShareInteractorImpl(token, task_id, ustatus);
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
	public void onSuccess(TaskShareModel res, Object data) {
		super.onSuccess(res, data);
		Debug.Munin("check 请求后的数据:" + res);
		if (res.getCode() == 0) {
			// Both values come from the same nested result object, so a code 0 reply must carry
			// data and result or this line throws.
			stateInfo.showShare(res.getData().getResult().getShare(), res.getData().getResult().getUrl());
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
