/*
 * Submits share info for a task and reports failures to a TaskSharesInfo view. request() cancels
 * the previous interactor, builds one from token, task id and info, and onCreate sends it.
 * onSuccess logs the reply; code 101 triggers loginOut and other non-zero codes show the server
 * message.
 */
package com.java.onebuy.Http.Project.Task.Persenter;

import android.app.Activity;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Task.TaskSharesModel;
import com.java.onebuy.Http.Project.Task.Interactor.TaskSharesInteractorImpl;
import com.java.onebuy.Http.Project.Task.Interface.TaskSharesInfo;

public class TaskSharesPresenterImpl extends BasePresenterImpl<TaskSharesInfo, TaskSharesModel> {
	private String token;
	private TaskSharesInteractorImpl interactor;
	private Activity activity;

	public TaskSharesPresenterImpl(Activity activity) {this.activity = activity;}

	public void request(String token, String task_id, String info) {
		onDestroy();
		interactor = new TaskSharesInteractorImpl(token, task_id, info);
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
	public void onSuccess(TaskSharesModel res, Object data) {
		super.onSuccess(res, data);
		Debug.Munin("check 请求后的数据:" + res);
		// On code 0 the view is not notified; the reply is only logged above.
		if (res.getCode() == 0) {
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
