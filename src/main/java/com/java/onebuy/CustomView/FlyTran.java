package com.java.onebuy.CustomView;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Pages within 0.1 of center scale Y to 1 - |position|. Every other page stays at 0.9. For
 * example, 0.05 gives 0.95, and 0.5 gives 0.9.
 */
public class FlyTran implements ViewPager.PageTransformer {
    //x轴方向Y轴的比例
    private static final float MIN_SCALE = 0.9f;
    /*
           在pager滚动的过程中，执行以下方法
           view:View表示当前的图片
           position：当前的view在屏幕中的位置[-1,1] 从前一页到后一页

      */
    @Override
    public void transformPage(View view, float position) {
        if (position < -1) { // a页滑动至b页 ； a页从 0.0 -1 ；b页从1 ~ 0.0
            // [-Infinity,-1)
            // 此页在屏幕外
            view.setScaleY(MIN_SCALE);
        } else if (position <= 1) { // a页滑动至b页 ； a页从 0.0 -1 ；b页从1 ~ 0.0
            //y轴缩放
            view.setScaleY(Math.max(MIN_SCALE, 1 - Math.abs(position)));
        } else { // (1,+Infinity]
            // 此页在屏幕外
            view.setScaleY(MIN_SCALE);
        }
    }

}
