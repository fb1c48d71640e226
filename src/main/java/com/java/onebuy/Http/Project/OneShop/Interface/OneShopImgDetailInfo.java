/*
 * View contract that receives one image URL to display.
 */
package com.java.onebuy.Http.Project.OneShop.Interface;

import com.java.onebuy.Base.MVP.BaseInfo;

public interface OneShopImgDetailInfo extends BaseInfo {
    void initImg(String Url);
}
