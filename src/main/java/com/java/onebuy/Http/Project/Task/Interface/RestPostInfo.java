/*
 * View callbacks for posting a task comment; TaskPostPresenterImpl picks one according to the
 * response code.
 */
package com.java.onebuy.Http.Project.Task.Interface;

import com.java.onebuy.Base.MVP.BaseInfo;

public interface RestPostInfo extends BaseInfo {
	//data
	void showDialog();

	//code!=0
	void showNotice(String notice);

	void loginOut();
}
