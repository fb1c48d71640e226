/*
 * View callbacks for starting a task; on code 0 the view receives the key returned by the server.
 */
package com.java.onebuy.Http.Project.Task.Interface;

import com.java.onebuy.Base.MVP.BaseInfo;

public interface TaskStartInfo extends BaseInfo {
	//data
	void showStart(String key);

	//code!=0
	void showNotice(String notice);

	void loginOut();
}
