/*
 * Extends BaseInfo with three callbacks: showNotice taking a string, plus parameterless loginOut
 * and showFinish.
 */
package com.java.onebuy.Http.Project.PersonCenter.Interface;

import com.java.onebuy.Base.MVP.BaseInfo;

public interface PersonUpAliInfo extends BaseInfo {
    void showNotice(String notice);

    void loginOut();

    void showFinish();

}
