/*
 * View contract for showing an address, a notice or forcing a log out.
 */
package com.java.onebuy.Http.Project.OneShop.Interface;

import com.java.onebuy.Base.MVP.BaseInfo;

public interface KJSendAdressInfo extends BaseInfo {
    void showAdressStr(String phn,String adress,String code,String name,String mbId);
    void loginOut();
    void showNotice(String str);
}
