/*
 * Animates card scale and elevation while a ViewPager scrolls. The constructor registers the
 * instance as a page-change listener. onPageScrolled works out which card is leaving and which is
 * arriving, then interpolates both from the scroll offset. The adapter supplies the card views,
 * the base elevation and the elevation factor. enableScaling toggles whether scale changes as
 * well, and transformPage does nothing.
 */
package com.java.onebuy.Common;

import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import com.java.onebuy.Adapter.PalaceNomination.CardAdapter;

/**
 * 卡片翻页效果：滑动时当前卡片逐渐缩小、下沉，下一张逐渐放大、抬高。
 * 注册为 ViewPager 的翻页监听；也作为 PageTransformer 传给 setPageTransformer（页面本身不做变换）
 */
public class ShadowTransformer implements ViewPager.OnPageChangeListener, ViewPager.PageTransformer {

    /**
     * Extra scale of the fully current card, so the focused card reaches 1 + SCALE = 1.1.
     */
    private static final float SCALE = 0.1f;

    private ViewPager mViewPager;
    private CardAdapter mAdapter;
    /**
     * Offset from the previous callback; comparing the new offset with it tells the scroll
     * direction.
     */
    private float mLastOffset;
    private boolean mScalingEnabled;

    public ShadowTransformer(ViewPager viewPager, CardAdapter adapter) {
        mViewPager = viewPager;
        mAdapter = adapter;
        viewPager.addOnPageChangeListener(this);
    }

    /**
     * 打开时当前卡片放大到 1.1 倍，关闭时还原
     */
    public void enableScaling(boolean enable) {
        // Only a change of state rescales the current card, so repeated calls with the same value
        // do nothing.
        if (mScalingEnabled && !enable) {
            scale(mAdapter.getCardViewAt(mViewPager.getCurrentItem()), 1f);
        } else if (!mScalingEnabled && enable) {
            scale(mAdapter.getCardViewAt(mViewPager.getCurrentItem()), 1f + SCALE);
        }
        mScalingEnabled = enable;
    }

    @Override
    public void transformPage(View page, float position) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        int realCurrentPosition;
        int nextPosition;
        float realOffset;
        float baseElevation = mAdapter.getBaseElevation();
        boolean goingLeft = mLastOffset > positionOffset;
        // 向左滑时 position 已是前一页，当前和下一页对调
        if (goingLeft) {
            realCurrentPosition = position + 1;
            nextPosition = position;
            // realOffset measures progress from the leaving card to the arriving one. For example,
            // at position 1 with offset 0.8 after 0.9, current is 2, next is 1 and realOffset is
            // 0.2.
            realOffset = 1 - positionOffset;
        } else {
            nextPosition = position + 1;
            realCurrentPosition = position;
            realOffset = positionOffset;
        }
        // At the last page, position + 1 is out of range; the offset is still stored so the next
        // direction check compares against it.
        if (nextPosition > mAdapter.getCount() - 1 || realCurrentPosition > mAdapter.getCount() - 1) {
            mLastOffset = positionOffset;
            return;
        }
        RelativeLayout currentCard = mAdapter.getCardViewAt(realCurrentPosition);
        if (currentCard != null) {
            if (mScalingEnabled) {
                // Going right from page 2 at offset 0.3, the current card scales to 1 + 0.1 × 0.7
                // = 1.07 and the next card to 1.03.
                scale(currentCard, 1 + SCALE * (1 - realOffset));
            }
            // Elevation moves between base × MAX_ELEVATION_FACTOR for the fully current card and
            // base alone at the other end.
            ViewCompat.setElevation(currentCard, baseElevation
                    + baseElevation * (CardAdapter.MAX_ELEVATION_FACTOR - 1) * (1 - realOffset));
        }
        RelativeLayout nextCard = mAdapter.getCardViewAt(nextPosition);
        if (nextCard != null) {
            if (mScalingEnabled) {
                scale(nextCard, 1 + SCALE * realOffset);
            }
            ViewCompat.setElevation(nextCard, baseElevation
                    + baseElevation * (CardAdapter.MAX_ELEVATION_FACTOR - 1) * realOffset);
        }
        mLastOffset = positionOffset;
    }

    private void scale(View card, float scale) {
        if (card != null) {
            card.setScaleX(scale);
            card.setScaleY(scale);
        }
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
