/*
 * View callbacks for a share image: its URL or an error message.
 */
package com.java.onebuy.Http.Project.PalaceNomination.Interface;

import com.java.onebuy.Base.MVP.BaseInfo;

public interface PnShareInfo extends BaseInfo {
    void shareImg(String imgUrl);
    void showNotice(String err);
}
