/*
 * View callbacks for a finished balance refresh or a forced logout.
 */
package com.java.onebuy.Http.Project.Pay.Interface;

import com.java.onebuy.Base.MVP.BaseInfo;

public interface ScoreAndAccountInfo extends BaseInfo
{
    void getSuccess();

    void loginOut();
}
