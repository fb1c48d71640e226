/*
 * Extends BaseInfo with three callbacks: showNotice taking a string, plus parameterless showClear
 * and loginOut.
 */
package com.java.onebuy.Http.Project.PersonCenter.Interface;

import com.java.onebuy.Base.MVP.BaseInfo;

public interface CardReplyInfo extends BaseInfo {
    void showNotice(String notice);

    void showClear();

    void loginOut();

}
