/*
 * View contract for the category screen: it receives the category list and the two totals the
 * presenter reads from the first category entry.
 */
package com.java.onebuy.Http.Project.Category.Interface;

import com.java.onebuy.Base.MVP.BaseInfo;
import com.java.onebuy.Http.Data.Response.Category.CategoryModel;

import java.util.List;

public interface CategoryInfo extends BaseInfo {
    //初始化分类数据
    void initCategoryData(List<CategoryModel.DataBean> dataBeans);
    //总积分
    void initJiFenTotal(String jiFenTotal);
    //总一元
    void initYiYuanTotal(String yiYuanTotal);
}
