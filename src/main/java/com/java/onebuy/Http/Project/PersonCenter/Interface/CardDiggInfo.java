/*
 * Extends BaseInfo; showRefresh receives two counts as strings, dig count first and bury count
 * second, beside notice and loginOut callbacks.
 */
package com.java.onebuy.Http.Project.PersonCenter.Interface;

import com.java.onebuy.Base.MVP.BaseInfo;

public interface CardDiggInfo extends BaseInfo {
    void showNotice(String notice);

    void loginOut();

    void showRefresh(String dig_real_count, String bury_real_count);

}
