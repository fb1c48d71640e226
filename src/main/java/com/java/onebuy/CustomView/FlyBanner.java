/*
 * Image carousel on top of MZBannerView. Each URL becomes one page, whose holder creates a
 * center-cropped ImageView, loads the URL with Glide and reports taps by index. setImagesUrl
 * rebuilds the pages and then starts auto-paging.
 */
package com.java.onebuy.CustomView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.java.onebuy.Adapter.MZHolder.MZHolderCreator;
import com.java.onebuy.Adapter.MZHolder.MZViewHolder;

import java.util.List;

/**
 * 商品图片轮播：setImagesUrl 给出图片地址，每张一页(居中裁剪)，自动翻页，点图回调它的序号。
 */
public class FlyBanner extends MZBannerView<String> {
    private OnItemClickListener mOnItemClickListener;

    public FlyBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Every call replaces all pages and restarts the auto-advance timer.
     */
    public void setImagesUrl(List<String> urls) {
        setPages(urls, new MZHolderCreator<ImageHolder>() {
            @Override
            public ImageHolder createViewHolder() {
                return new ImageHolder();
            }
        });
        start();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /**
     * MZBannerView calls createView and then onBind right away, so imageView is set before onBind
     * uses it.
     */
    private class ImageHolder implements MZViewHolder<String> {
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return imageView;
        }

        @Override
        public void onBind(Context context, final int position, String url) {
            Glide.with(context).load(url).into(imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at tap time, so setOnItemClickListener may be called
                    // after setImagesUrl.
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(position);
                    }
                }
            });
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
