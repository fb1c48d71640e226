// Stand-in for bannerlib's LoopLayout (com.wikikii.bannerlib), written from this app's calls: a
// banner that pages through its BannerInfo list in a loop (a support ViewPager; every loop_ms it
// slides on in loop_duration ms), loads each page's image through the given loader, shows a row
// of page dots, reports taps with the page index, and keeps a BannerBgContainer on the current page.
package com.wikikii.bannerlib.banner;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.wikikii.bannerlib.banner.bean.BannerInfo;
import com.wikikii.bannerlib.banner.listener.OnBannerItemClickListener;
import com.wikikii.bannerlib.banner.view.BannerBgContainer;

import java.util.ArrayList;

public class LoopLayout extends RelativeLayout {

    /** pages of the endless pager per banner, so it can run a long way either side */
    private static final int ROUNDS = 1000;

    private int mLoopMs = 3000;
    private int mLoopDuration = 400;
    private boolean mScaleAnimation;
    private IndicatorLocation mIndicatorLocation = IndicatorLocation.Center;
    private ViewPager mPager;
    private LinearLayout mIndicator;
    private final ArrayList<BannerInfo> mData = new ArrayList<>();
    private OnDefaultImageViewLoader mLoader;
    private OnBannerItemClickListener mClickListener;
    private BannerBgContainer mBgContainer;
    private boolean mLooping;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mNext = new Runnable() {
        @Override
        public void run() {
            slideToNext();
            mHandler.postDelayed(this, mLoopMs);
        }
    };

    public LoopLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** ms each page stays */
    public void setLoop_ms(int loopMs) {
        mLoopMs = loopMs;
    }

    /** ms the slide to the next page takes */
    public void setLoop_duration(int loopDuration) {
        mLoopDuration = loopDuration;
    }

    /** pages shrink a little while they slide */
    public void setScaleAnimation(boolean scaleAnimation) {
        mScaleAnimation = scaleAnimation;
    }

    public void setLoop_style(LoopStyle loopStyle) {
    }

    public void setIndicatorLocation(IndicatorLocation location) {
        mIndicatorLocation = location;
    }

    /** builds the pager and the dot row with the settings made so far */
    public void initializeData(Context context) {
        removeAllViews();
        mPager = new ViewPager(context);
        addView(mPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (mScaleAnimation) {
            mPager.setPageTransformer(false, new ViewPager.PageTransformer() {
                @Override
                public void transformPage(View page, float position) {
                    float scale = 1f - 0.1f * Math.min(1f, Math.abs(position));
                    page.setScaleX(scale);
                    page.setScaleY(scale);
                }
            });
        }
        mPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mData.size() > 1 ? mData.size() * ROUNDS : mData.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                final int index = position % mData.size();
                ImageView image = new ImageView(container.getContext());
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                if (mLoader != null) {
                    mLoader.onLoadImageView(image, mData.get(index).url);
                }
                image.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mClickListener != null) {
                            mClickListener.onBannerClick(index, mData);
                        }
                    }
                });
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPage(position % mData.size());
            }
        });
        mIndicator = new LinearLayout(context);
        mIndicator.setGravity(Gravity.CENTER);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        if (mIndicatorLocation == IndicatorLocation.Center) {
            lp.addRule(CENTER_HORIZONTAL);
        }
        lp.bottomMargin = dp(8);
        addView(mIndicator, lp);
    }

    private int dp(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    public void setOnLoadImageViewListener(OnDefaultImageViewLoader loader) {
        mLoader = loader;
    }

    public void setOnBannerItemClickListener(OnBannerItemClickListener listener) {
        mClickListener = listener;
    }

    /** the pages, in order; shows the first */
    public void setLoopData(ArrayList<BannerInfo> data) {
        mData.clear();
        mData.addAll(data);
        mPager.getAdapter().notifyDataSetChanged();
        mIndicator.removeAllViews();
        for (int i = 0; i < mData.size() && mData.size() > 1; i++) {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(7), dp(7));
            lp.leftMargin = lp.rightMargin = dp(3);
            mIndicator.addView(new View(getContext()), lp);
        }
        int first = mData.size() > 1 ? mData.size() * (ROUNDS / 2) : 0;
        mPager.setCurrentItem(first, false);
        if (!mData.isEmpty()) {
            showPage(0);
        }
    }

    /** its background follows the current page */
    public void setBannerBgContainer(BannerBgContainer container) {
        mBgContainer = container;
        if (!mData.isEmpty()) {
            mBgContainer.onPageSelected(mPager.getCurrentItem() % mData.size());
        }
    }

    public void startLoop() {
        mLooping = true;
        mHandler.removeCallbacks(mNext);
        if (mData.size() > 1) {
            mHandler.postDelayed(mNext, mLoopMs);
        }
    }

    public void stopLoop() {
        mLooping = false;
        mHandler.removeCallbacks(mNext);
    }

    /** a finger on the banner holds the loop until it lifts */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mLooping) {
            if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
                mHandler.removeCallbacks(mNext);
            } else if (ev.getActionMasked() == MotionEvent.ACTION_UP || ev.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                startLoop();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        mHandler.removeCallbacks(mNext);
        super.onDetachedFromWindow();
    }

    private void showPage(int index) {
        for (int i = 0; i < mIndicator.getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setStroke(dp(1), Color.WHITE);
            // LoopStyle.Empty: hollow dots, the current one filled
            dot.setColor(i == index ? Color.WHITE : Color.TRANSPARENT);
            mIndicator.getChildAt(i).setBackground(dot);
        }
        if (mBgContainer != null) {
            mBgContainer.onPageSelected(index);
        }
    }

    /** drags the pager one page width on over loop_duration ms */
    private void slideToNext() {
        final int width = mPager.getWidth();
        if (width == 0 || mPager.isFakeDragging() || !mPager.beginFakeDrag()) {
            mPager.setCurrentItem(mPager.getCurrentItem() + 1, true);
            return;
        }
        ValueAnimator animator = ValueAnimator.ofInt(0, width);
        animator.setDuration(mLoopDuration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            private int mDone;

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                if (mPager.isFakeDragging()) {
                    mPager.fakeDragBy(-(value - mDone));
                }
                mDone = value;
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (mPager.isFakeDragging()) {
                    mPager.endFakeDrag();
                }
            }
        });
        animator.start();
    }
}
