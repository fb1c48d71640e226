/*
 * Contract for one row kind in a multi-type list: its layout, whether it accepts an item, and how
 * it binds.
 */
package com.java.onebuy.Base.LGBase.Adapter;

import com.java.onebuy.Base.LGBase.ViewHolder.ViewHolder;

public interface IItemType<T>
{
    //item类型对应的布局id
    int getItemLayoutId();
    //判断item类型与传入实体的关系
    boolean isThisViewType(T item, int position);
    //convert 方法
    void convert(ViewHolder holder, T item, int position);
}
