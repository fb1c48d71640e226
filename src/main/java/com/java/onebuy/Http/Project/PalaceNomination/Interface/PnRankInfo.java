package com.java.onebuy.Http.Project.PalaceNomination.Interface;

import com.java.onebuy.Base.MVP.BaseInfo;

import java.util.List;

/**
 * showRank and showRuler take raw untyped lists, so element types are unchecked here.
 */
public interface PnRankInfo extends BaseInfo {
    void showRank(List data);
    void showRuler(List ruler);
    void showNotice(String err);
    void loginOut();
}
