/*
 * Wraps Glide loads for the app's image styles. Each method builds RequestOptions for one style
 * and then runs Glide.with(context).load(...).into(target), which ties the request to that
 * context's lifecycle. A placeholder argument of 0 skips setting placeholder and error images,
 * since 0 is not a valid resource id.
 */
package com.java.onebuy.Common;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.java.onebuy.R;

/**
 * Glide 4.9 加载图片的统一入口。url 为空时 Glide 显示占位/错误图，不会抛异常。
 * 参数 placeholder 为 0 时不设占位图。
 */
public class LoadImageByGlide {

    //圆角半径（px）
    private static final int RADIUS = 10;

    /**
     * 普通加载
     */
    public static void loadUriImg(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * 头像：圆形，默认头像做占位和失败图
     */
    public static void loadUriHead(Context context, String url, ImageView imageView) {
        // The default head drawable is also the error image, so a failed or empty url still shows
        // the default avatar.
        RequestOptions options = RequestOptions.circleCropTransform()
                .placeholder(R.drawable.head_image)
                .error(R.drawable.head_image);
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    /**
     * 头像：圆形，占位图由调用处给
     */
    public static void loadUriHeader(Context context, String url, ImageView imageView, int placeholder) {
        RequestOptions options = RequestOptions.circleCropTransform();
        // Only a nonzero id sets both a placeholder and an error image; with 0 neither is set.
        if (placeholder != 0) {
            options = options.placeholder(placeholder).error(placeholder);
        }
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    /**
     * 圆形图片
     */
    public static void loadCircleByUrl(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).apply(RequestOptions.circleCropTransform()).into(imageView);
    }

    /**
     * 圆形图片，不走缓存（对战头像会变）
     */
    public static void loadGWDCircleByUrl(Context context, String url, ImageView imageView) {
        // With the disk cache off and the memory cache skipped, every call fetches the image from
        // the url again instead of reusing an earlier copy.
        RequestOptions options = RequestOptions.circleCropTransform()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true);
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    /**
     * 圆角图片，先居中裁剪再切圆角
     */
    public static void loadRadius(Context context, String url, ImageView imageView) {
        // MultiTransformation applies its parts in order. The center crop fills the view first,
        // then RADIUS-pixel corners are cut from the cropped bitmap, so the corners stay visible
        // inside the view.
        RequestOptions options = RequestOptions.bitmapTransform(
                new MultiTransformation<>(new CenterCrop(), new RoundedCorners(RADIUS)));
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    /**
     * 居中裁剪铺满控件
     */
    public static void loadUriWithFit(Context context, String url, ImageView imageView, int placeholder) {
        RequestOptions options = new RequestOptions().centerCrop();
        if (placeholder != 0) {
            options = options.placeholder(placeholder).error(placeholder);
        }
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    /**
     * 内存和磁盘都缓存（原图和结果）
     */
    public static void loadUriWithMemory(Context context, String url, ImageView imageView, int placeholder) {
        // ALL keeps both the source data and the transformed result on disk. Unlike
        // loadUriWithFit, only a placeholder is set here, with no error image.
        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
        if (placeholder != 0) {
            options = options.placeholder(placeholder);
        }
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    /**
     * 缓存处理后的图片，适合轮播图、广告图
     */
    public static void loadUriWithMemorys(Context context, String url, ImageView imageView) {
        // RESOURCE stores only the decoded, transformed result on disk, so a repeat load of the
        // same request skips decoding.
        Glide.with(context).load(url)
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                .into(imageView);
    }

    /**
     * 加载本地 Drawable
     */
    public static void loadDrawableImg(Context context, Drawable drawable, ImageView imageView) {
        Glide.with(context).load(drawable).into(imageView);
    }

    /**
     * 网络图片作为任意控件的背景
     */
    public static void loadBgImg(Context context, String url, final View view) {
        // A SimpleTarget is not tied to the view's size, so the image loads at its original size
        // and arrives as a Drawable.
        Glide.with(context).load(url).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                // A background drawable is stretched to the view's bounds.
                view.setBackground(resource);
            }
        });
    }
}
