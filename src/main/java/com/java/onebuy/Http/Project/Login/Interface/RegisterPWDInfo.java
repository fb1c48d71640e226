/*
 * View contract with a notice message plus the parameterless complete and nextAct signals.
 */
package com.java.onebuy.Http.Project.Login.Interface;

import com.java.onebuy.Base.MVP.BaseInfo;

public interface RegisterPWDInfo extends BaseInfo {

    void showNotice(String msg);

    void complete();

    void nextAct();

}
