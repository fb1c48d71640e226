/*
 * A ring progress view that draws a full light-gray ring and, over it, an orange arc proportional
 * to progress, starting at the top and running clockwise. setProgress clamps the value to 0–100
 * and redraws. When the layout does not fix a size, onMeasure asks for a 48dp square.
 */
package com.java.onebuy.CustomView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆环进度：灰色底环上画橙色进度弧，进度 0~100，从正上方顺时针。
 */
public class CircleView extends View {
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF rect = new RectF();
    private float progress;

    public CircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 没给定大小时默认 48dp 见方
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        // resolveSize uses an exact size from the layout, caps 48dp at an AT_MOST limit, and
        // otherwise takes 48dp.
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    public void setProgress(float progress) {
        // For example, 150 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(progress, 100));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The stroke is a tenth of the smaller side, and the arc rectangle is inset by half of it
        // so the stroke is not cut at the edges. A 100px view with no padding gets stroke 10 and a
        // rectangle from 5 to 95.
        float stroke = Math.min(getWidth(), getHeight()) / 10f;
        float half = stroke / 2;
        paint.setStrokeWidth(stroke);
        rect.set(getPaddingLeft() + half, getPaddingTop() + half,
                getWidth() - getPaddingRight() - half, getHeight() - getPaddingBottom() - half);
        paint.setColor(Color.parseColor("#E5E5E5"));
        canvas.drawArc(rect, 0, 360, false, paint);
        paint.setColor(Color.parseColor("#FF8A00"));
        // -90 degrees is the top. Progress 25 sweeps 360 * 25 / 100 = 90 degrees.
        canvas.drawArc(rect, -90, 360 * progress / 100, false, paint);
    }
}
