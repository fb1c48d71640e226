/*
 * Glide transformation that center-crops to the target size and then rounds the corners with a
 * radius fixed in pixels when the object is built. equals, hashCode and the disk cache key depend
 * only on that radius. Glide therefore treats two instances with the same pixel radius as the same
 * transformation and shares their cached output.
 */
package com.java.onebuy.CustomView;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.java.onebuy.CustomView.FreshLoad.util.DensityUtil;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide 圆角变换：先居中裁剪，再切 dp 大小的圆角
 */
public class GlideRoundTransform extends BitmapTransformation {
    private static final String ID = "com.java.onebuy.CustomView.GlideRoundTransform";
    private int radius;

    public GlideRoundTransform(Context context, int dp) {
        // Converted once here, so the same dp yields different pixel radii, and different cache
        // keys, on screens with different densities.
        radius = DensityUtil.dp2px(context, dp);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Cropping first gives the bitmap the target size, so the corners are rounded on the edges
        // that will be displayed.
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        return TransformationUtils.roundedCorners(pool, cropped, radius);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(Charset.forName("UTF-8")));
        // The radius goes in as four big-endian bytes after the ID string, so different radii feed
        // different input to the cache key.
        messageDigest.update(ByteBuffer.allocate(4).putInt(radius).array());
    }
}
