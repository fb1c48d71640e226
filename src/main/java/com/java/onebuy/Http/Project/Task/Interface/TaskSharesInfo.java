/*
 * View callbacks for submitting share info; TaskSharesPresenterImpl calls loginOut on code 101 and
 * showNotice on other non-zero codes.
 */
package com.java.onebuy.Http.Project.Task.Interface;

import com.java.onebuy.Base.MVP.BaseInfo;

public interface TaskSharesInfo extends BaseInfo {
	//code!=0
	void showNotice(String notice);

	void loginOut();
}
