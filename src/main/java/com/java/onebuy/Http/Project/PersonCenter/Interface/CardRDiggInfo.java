/*
 * Extends BaseInfo with three callbacks: parameterless showSuccess and loginOut, plus showNotice
 * taking a string.
 */
package com.java.onebuy.Http.Project.PersonCenter.Interface;

import com.java.onebuy.Base.MVP.BaseInfo;

public interface CardRDiggInfo extends BaseInfo {
    void showSuccess();

    void showNotice(String notice);

    void loginOut();

}
