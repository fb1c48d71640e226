/*
 * View callbacks that receive a captcha string for showIsCaptch, or a notice.
 */
package com.java.onebuy.Http.Project.Login.Interface;

import com.java.onebuy.Base.MVP.BaseInfo;

public interface IsCaptchInfo extends BaseInfo {
    void showIsCaptch(String bitmap);
    void showNotice(String msg);
}
