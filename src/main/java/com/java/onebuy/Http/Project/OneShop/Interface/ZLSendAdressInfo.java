/*
 * View contract for showing phone, address and code, a notice, or forcing a log out.
 */
package com.java.onebuy.Http.Project.OneShop.Interface;

import com.java.onebuy.Base.MVP.BaseInfo;

public interface ZLSendAdressInfo extends BaseInfo {
    void showAdressStr(String phn,String adress,String code);
    void loginOut();
    void showNotice(String str);
}
