/*
 * An ImageView that clips its drawing to a rounded rectangle with 8dp corners, rebuilding the clip
 * path from the current size on each draw.
 */
package com.java.onebuy.CustomView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.java.onebuy.CustomView.FreshLoad.util.DensityUtil;

/**
 * 轮播图用的圆角图片(圆角 8dp)
 */
public class BannerImageView extends ImageView {
    private Path path = new Path();
    private RectF rect = new RectF();
    private float radius;

    public BannerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The radius is converted from dp to pixels once, in the constructor.
        radius = DensityUtil.dp2px(context, 8);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Without reset, rectangles from earlier draws would accumulate in the path.
        path.reset();
        rect.set(0, 0, getWidth(), getHeight());
        path.addRoundRect(rect, radius, radius, Path.Direction.CW);
        // save/restore limits the clip to this view's own drawing.
        canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restore();
    }
}
