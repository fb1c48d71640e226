/*
 * View callbacks for a task status query; on code 0 the view receives the status string taken from
 * the response result.
 */
package com.java.onebuy.Http.Project.Task.Interface;

import com.java.onebuy.Base.MVP.BaseInfo;

public interface TaskStatusInfo extends BaseInfo {
	//data
	void showStatus(String status);

	//code!=0
	void showNotice(String notice);

	void loginOut();
}
