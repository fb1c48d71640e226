/*
 * View callbacks that receive a captcha as a string, or a notice message.
 */
package com.java.onebuy.Http.Project.Login.Interface;

import com.java.onebuy.Base.MVP.BaseInfo;

public interface CaptchInfo extends BaseInfo {
    void showCaptch(String bitmap);
    void showNotice(String msg);
}
