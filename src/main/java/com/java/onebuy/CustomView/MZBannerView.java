/*
 * Carousel made of a ViewPager with a row of dot views over it in a FrameLayout. setPages turns
 * each data item into a finished page view up front and stores it in mPages, which the pager
 * adapter serves. The adapter marks every item as changed, so a new page set replaces the old one.
 * A Handler runnable moves one page every DELAY milliseconds and wraps to the first. It pauses on
 * touch down, restarts on release, stops on detach and resumes on reattach if start was called.
 */
package com.java.onebuy.CustomView;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.java.onebuy.Adapter.MZHolder.MZHolderCreator;
import com.java.onebuy.Adapter.MZHolder.MZViewHolder;
import com.java.onebuy.CustomView.FreshLoad.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图：setPages 给每条数据向 MZHolderCreator 要一个 MZViewHolder，建页面并绑定数据；
 * start 后每 3 秒翻到下一页(最后一页回到第一页)，手指按住时暂停。底部圆点指示当前页。
 */
public class MZBannerView<T> extends FrameLayout {
    /**
     * Time between automatic page turns, in milliseconds.
     */
    private static final int DELAY = 3000;

    private ViewPager mViewPager;
    private LinearLayout mIndicator;
    private List<View> mPages = new ArrayList<>();
    private Handler mHandler = new Handler();
    /**
     * Only start sets it; it decides whether touch release and reattaching restart the loop.
     */
    private boolean mPlaying;
    private Runnable mLoop = new Runnable() {
        @Override
        public void run() {
            // With one page or none nothing turns, but the runnable still reschedules itself.
            // Example with 3 pages: page 2 goes to (2 + 1) % 3 = 0.
            if (mPages.size() > 1) {
                mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % mPages.size(), true);
            }
            mHandler.postDelayed(this, DELAY);
        }
    };

    public MZBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicator = new LinearLayout(context);
        mIndicator.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        params.bottomMargin = DensityUtil.dp2px(context, 8);
        addView(mIndicator, params);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectDot(position);
            }
        });
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mPages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page view is its own key object, so the view and the key are compared
                // directly.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = mPages.get(position);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getItemPosition(Object object) {
                // POSITION_NONE makes notifyDataSetChanged drop and rebuild every page, because
                // setPages supplies new view objects.
                return POSITION_NONE;
            }
        });
    }

    @SuppressWarnings("unchecked")
    public void setPages(List<T> datas, MZHolderCreator<? extends MZViewHolder> creator) {
        mPages.clear();
        mIndicator.removeAllViews();
        int size = DensityUtil.dp2px(getContext(), 6);
        for (int i = 0; i < datas.size(); i++) {
            // The creator's holder type is a wildcard and is used here as MZViewHolder<T>, so the
            // creator must produce holders for T.
            MZViewHolder<T> holder = creator.createViewHolder();
            // createView runs before onBind because holders such as FlyBanner's fill in the views
            // they create there.
            View page = holder.createView(getContext());
            holder.onBind(getContext(), i, datas.get(i));
            mPages.add(page);
            View dot = new View(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            // Example at density 2: each dot is 12px with 6px margins on both sides, leaving 12px
            // between dots.
            params.leftMargin = params.rightMargin = size / 2;
            mIndicator.addView(dot, params);
        }
        // Dots are hidden when there is one page or none.
        mIndicator.setVisibility(mPages.size() > 1 ? VISIBLE : GONE);
        mViewPager.getAdapter().notifyDataSetChanged();
        // Goes back to the first page without animation; selectDot is called directly so the dots
        // are colored even when the pager was already on page 0 and reports no change.
        mViewPager.setCurrentItem(0, false);
        selectDot(0);
    }

    private void selectDot(int position) {
        for (int i = 0; i < mIndicator.getChildCount(); i++) {
            // Builds a new oval drawable for each dot on each call: opaque white for the current
            // page, half-transparent white for the rest.
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == position ? Color.WHITE : Color.argb(0x80, 0xFF, 0xFF, 0xFF));
            mIndicator.getChildAt(i).setBackground(dot);
        }
    }

    /**
     * 开始自动翻页
     */
    public void start() {
        mPlaying = true;
        // Removing first keeps only one pending tick when start is called repeatedly, as
        // setImagesUrl does.
        mHandler.removeCallbacks(mLoop);
        mHandler.postDelayed(mLoop, DELAY);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mPlaying) {
            int action = ev.getActionMasked();
            // A held finger cancels the pending tick so the pager does not turn during a drag; on
            // release a full DELAY passes before the next turn.
            if (action == MotionEvent.ACTION_DOWN) {
                mHandler.removeCallbacks(mLoop);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                mHandler.removeCallbacks(mLoop);
                mHandler.postDelayed(mLoop, DELAY);
            }
        }
        // Touches still reach the pager in every case.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the ticks while the view is off screen; mPlaying is kept, so onAttachedToWindow
        // can resume.
        mHandler.removeCallbacks(mLoop);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mPlaying) {
            start();
        }
    }
}
