package com.java.onebuy.CustomView.DouYin;

/**
 * DouYinLayoutManager 的整页翻动回调
 */
public interface OnViewPagerListener {

    /**
     * 第一页放好了
     */
    void onInitComplete();

    /**
     * 一页移出屏幕；isNext 为 true 表示向后翻
     */
    void onPageRelease(boolean isNext, int position);

    /**
     * 停在了 position 页；isBottom 表示是最后一页
     */
    void onPageSelected(int position, boolean isBottom);
}
