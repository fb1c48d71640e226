/*
 * View callbacks for a share-image result: the image URL on success, otherwise a message.
 */
package com.java.onebuy.Http.Project.PalaceNomination.Interface;

import com.java.onebuy.Base.MVP.BaseInfo;

public interface GnShareInfo extends BaseInfo {
    void shareImg(String url);
    void showNotice(String msg);
}
