/*
 * View callbacks for sharing: a web page given by URL, title and description, an image, or an
 * error.
 */
package com.java.onebuy.Http.Project.PalaceNomination.Interface;

import com.java.onebuy.Base.MVP.BaseInfo;

public interface PnPersonShareInfo extends BaseInfo {
    void showWeb(String siteUrl, String title, String desc);
    void showImg(String img);
    void showNotice(String error);
}
