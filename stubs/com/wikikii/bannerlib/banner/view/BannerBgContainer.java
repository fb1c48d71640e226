// Stand-in for bannerlib's BannerBgContainer (com.wikikii.bannerlib), written from this app's
// calls: a background behind the banner that shows the background image of the current page
// (loaded with Glide); LoopLayout tells it which page is shown.
package com.wikikii.bannerlib.banner.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class BannerBgContainer extends FrameLayout {

    private final ImageView mImage;
    private final List<Object> mBackgrounds = new ArrayList<>();

    public BannerBgContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        mImage = new ImageView(context);
        mImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(mImage, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** one background (an image address, resource id, ...) per banner page, in page order */
    public void setBannerBackBg(Context context, List<Object> backgrounds) {
        mBackgrounds.clear();
        mBackgrounds.addAll(backgrounds);
        onPageSelected(0);
    }

    /** shows the background of page position */
    public void onPageSelected(int position) {
        if (position < mBackgrounds.size()) {
            Glide.with(getContext()).load(mBackgrounds.get(position)).into(mImage);
        }
    }
}
