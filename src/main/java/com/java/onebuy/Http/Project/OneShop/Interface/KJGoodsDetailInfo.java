/*
 * View contract a presenter uses to show goods details, the record list and notices, or to force a
 * log out.
 */
package com.java.onebuy.Http.Project.OneShop.Interface;

import com.java.onebuy.Base.MVP.BaseInfo;
import com.java.onebuy.Http.Data.Response.OneShop.KJGoodsDetailModel;

import java.util.List;

public interface KJGoodsDetailInfo extends BaseInfo {
    void showList(KJGoodsDetailModel.DataBean list);
    void loginOut();
    void showNotice(String str);
    void showKJrecord(List<KJGoodsDetailModel.DataBean.KjRecordBean> list);
}
