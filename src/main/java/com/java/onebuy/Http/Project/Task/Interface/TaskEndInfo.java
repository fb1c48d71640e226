/*
 * View callbacks for ending a task; TaskEndPresenterImpl picks one by response code: 0, 101 or any
 * other.
 */
package com.java.onebuy.Http.Project.Task.Interface;

import com.java.onebuy.Base.MVP.BaseInfo;

public interface TaskEndInfo extends BaseInfo {
	//data
	void showRequest();

	//code!=0
	void showNotice(String notice);

	void loginOut();
}
