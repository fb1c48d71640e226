/*
 * View callbacks for a task share request; on code 0 the view receives the share text and its URL.
 */
package com.java.onebuy.Http.Project.Task.Interface;

import com.java.onebuy.Base.MVP.BaseInfo;

public interface TaskShareInfo extends BaseInfo {
	//data
	void showShare(String share, String url);

	//code!=0
	void showNotice(String notice);

	void loginOut();
}
