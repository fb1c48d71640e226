/*
 * Single-method callback that receives a whole ArrayList of LatestAnnounceModel.ResultBean items
 * at once.
 */
package com.java.onebuy.Interface;

import com.java.onebuy.Http.Old.Http.Model.Mall.LatestAnnounceModel;

import java.util.ArrayList;

public interface LatestAnnounceListener {

    //获取最新揭晓的产品
    void getLatestAnnounceData(ArrayList<LatestAnnounceModel.ResultBean> list);
}
