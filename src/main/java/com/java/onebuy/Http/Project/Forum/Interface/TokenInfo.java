/*
 * View contract that receives either a notice or a token message, both as strings.
 */
package com.java.onebuy.Http.Project.Forum.Interface;

import com.java.onebuy.Base.MVP.BaseInfo;

public interface TokenInfo extends BaseInfo {
    void showNotice(String msg);
    void showTokenMessage(String msg);
}
