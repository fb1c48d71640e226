/*
 * Extends BaseInfo; showMessage takes six strings ordered uid, nickName, score, photo, master,
 * post, so swapped arguments still compile.
 */
package com.java.onebuy.Http.Project.PersonCenter.Interface;

import com.java.onebuy.Base.MVP.BaseInfo;

public interface MineInfo extends BaseInfo {
    void showMessage(String uid, String nickName, String score, String photo, String master, String post);

    void showNotice(String notice);

    void loginOut();
}
