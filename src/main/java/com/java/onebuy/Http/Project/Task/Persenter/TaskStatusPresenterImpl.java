/*
 * Queries a task's status and shows it on a TaskStatusInfo view. request() cancels the current
 * interactor, builds a new one from token, task id and ustatus, and onCreate starts it. onSuccess
 * passes data.result.status on code 0, calls loginOut on 101 and shows the server message for
 * other codes.
 */
package com.java.onebuy.Http.Project.Task.Persenter;

import android.app.Activity;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Task.TaskStatusModel;
import com.java.onebuy.Http.Project.Task.Interactor.TaskStatusInteractorImpl;
import com.java.onebuy.Http.Project.Task.Interface.TaskStatusInfo;

public class TaskStatusPresenterImpl extends BasePresenterImpl<TaskStatusInfo, TaskStatusModel> {
	private String token;
	private TaskStatusInteractorImpl interactor;
	private Activity activity;

	public TaskStatusPresenterImpl(Activity activity) {this.activity = activity;}

	public void request(String token, String task_id, String ustatus) {
		onDestroy();
		interactor = new TaskStatusInteractorImpl(token, task_id, ustatus);
		onCreate();
	}

	@Override
	public void onCreate() {
		super.onCreate();

		// Skips the fetch when onCreate is reached without a prior request(), since no interactor
		// exists then.
		if (interactor != null) {
			interactor.getTask(this);
		}
	}

	@Override
	public void onSuccess(TaskStatusModel res, Object data) {
		super.onSuccess(res, data);
		Debug.Munin("check 请求后的数据:" + res);
		if (res.getCode() == 0) {
			stateInfo.showStatus(res.getData().getResult().getStatus());
		} else if (res.getCode() == 101) {
			stateInfo.loginOut();
		} else {
			stateInfo.showNotice(res.getMessage());
		}

	}

	@Override
	public void showTips(String msg) {
		super.showTips(msg);
		stateInfo.showTips(msg);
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
