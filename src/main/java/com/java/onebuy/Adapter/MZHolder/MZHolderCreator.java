/*
 * Factory contract whose single method, createViewHolder, supplies a view holder of type VH.
 */
package com.java.onebuy.Adapter.MZHolder;

/**
 * ViewHolder构造器
 * */

public interface MZHolderCreator<VH extends MZViewHolder> {
    VH createViewHolder();
}
