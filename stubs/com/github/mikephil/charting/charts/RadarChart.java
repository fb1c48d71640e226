// Stand-in for MPAndroidChart's RadarChart (com.github.mikephil.charting), written from this app's
// calls: holds its RadarData and draws it plainly in onDraw: the web (rings and spokes), each data
// set as a filled shape, the x labels round the outside and the legend; animateXY grows the shapes
// in. The chart does not rotate or highlight touched values.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;

public class RadarChart extends View {

    private final Description mDescription = new Description();
    private final XAxis mXAxis = new XAxis();
    private final YAxis mYAxis = new YAxis();
    private final Legend mLegend = new Legend();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private RadarData mData;
    private float mWebLineWidth = 2.5f;
    private float mWebLineWidthInner = 1.5f;
    private int mWebColor = 0xFF7A7A7A;
    private int mWebColorInner = 0xFF7A7A7A;
    private int mWebAlpha = 150;
    // animation progress, 1 when shown in full
    private float mPhaseX = 1f;
    private float mPhaseY = 1f;

    public RadarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The description is kept for its settings but never drawn, while MPAndroidChart draws an
     * enabled description's text in a corner of the chart.
     */
    public Description getDescription() {
        return mDescription;
    }

    /** dp, spokes and outer ring */
    public void setWebLineWidth(float width) {
        mWebLineWidth = width;
    }

    public void setWebColor(int color) {
        mWebColor = color;
    }

    /** dp, inner rings */
    public void setWebLineWidthInner(float width) {
        mWebLineWidthInner = width;
    }

    public void setWebColorInner(int color) {
        mWebColorInner = color;
    }

    /** 0-255 */
    public void setWebAlpha(int alpha) {
        mWebAlpha = alpha;
    }

    /** this chart does not rotate */
    public void setRotationEnabled(boolean enabled) {
    }

    /** the spokes open out over durationMillisX and the values grow over durationMillisY */
    public void animateXY(int durationMillisX, int durationMillisY, Easing.EasingOption easingX, Easing.EasingOption easingY) {
        ValueAnimator x = ValueAnimator.ofFloat(0f, 1f);
        x.setDuration(durationMillisX);
        x.setInterpolator(easingX);
        x.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mPhaseX = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        ValueAnimator y = ValueAnimator.ofFloat(0f, 1f);
        y.setDuration(durationMillisY);
        y.setInterpolator(easingY);
        y.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mPhaseY = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        mPhaseX = 0f;
        mPhaseY = 0f;
        x.start();
        y.start();
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getYAxis() {
        return mYAxis;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public void setData(RadarData data) {
        mData = data;
        invalidate();
    }

    private float px(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    private float sp(float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null) {
            return;
        }
        int count = 0;
        for (IRadarDataSet set : mData.getDataSets()) {
            count = Math.max(count, set.getEntryCount());
        }
        if (count < 3) {
            return;
        }
        float yMax = mData.getYMax() > 0 ? mData.getYMax() : 1f;

        float left = getPaddingLeft(), top = getPaddingTop();
        float right = getWidth() - getPaddingRight(), bottom = getHeight() - getPaddingBottom();
        // Nothing here reads whether the legend is enabled, so it is drawn whenever a set has a
        // label; in MPAndroidChart a disabled legend is not drawn.
        float legendHeight = mLegend.isDrawInsideEnabled() ? 0f : drawLegend(canvas, left, top, right, bottom);
        if (mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP) {
            top += legendHeight;
        } else if (mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.BOTTOM) {
            bottom -= legendHeight;
        }
        float labelRoom = mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled() ? sp(mXAxis.getTextSize()) * 2.5f : 0f;
        float cx = (left + right) / 2, cy = (top + bottom) / 2;
        float radius = Math.min(right - left, bottom - top) / 2 - labelRoom - px(5f);
        if (radius <= 0) {
            return;
        }
        double slice = 2 * Math.PI / count * mPhaseX;

        // web: spokes and outer ring, then inner rings
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(mWebColor);
        mPaint.setAlpha(mWebAlpha);
        mPaint.setStrokeWidth(px(mWebLineWidth));
        for (int i = 0; i < count; i++) {
            canvas.drawLine(cx, cy, pointX(cx, radius, slice, i), pointY(cy, radius, slice, i), mPaint);
        }
        int rings = mYAxis.getLabelCount() - 1;
        for (int r = rings; r >= 1; r--) {
            if (r < rings) {
                mPaint.setColor(mWebColorInner);
                mPaint.setAlpha(mWebAlpha);
                mPaint.setStrokeWidth(px(mWebLineWidthInner));
            }
            canvas.drawPath(shape(cx, cy, slice, count, radius * r / rings, null), mPaint);
            if (mYAxis.isEnabled() && mYAxis.isDrawLabelsEnabled()) {
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(mYAxis.getTextColor());
                mPaint.setTextSize(sp(mYAxis.getTextSize()));
                mPaint.setTextAlign(Paint.Align.LEFT);
                canvas.drawText(mYAxis.getFormattedLabel(yMax * r / rings), cx + px(mYAxis.getXOffset()), cy - radius * r / rings, mPaint);
                mPaint.setStyle(Paint.Style.STROKE);
            }
        }

        // the data sets
        for (IRadarDataSet set : mData.getDataSets()) {
            if (!set.isVisible() || set.getEntryCount() == 0) {
                continue;
            }
            Path shape = shape(cx, cy, slice, set.getEntryCount(), radius / yMax * mPhaseY, set);
            if (set.isDrawFilledEnabled()) {
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(set.getFillColor());
                // A fixed alpha of 85, the library's default fill alpha, is used; a set's own fill
                // alpha is not read.
                mPaint.setAlpha(85);
                canvas.drawPath(shape, mPaint);
            }
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(set.getColor());
            mPaint.setStrokeWidth(px(set.getLineWidth()));
            canvas.drawPath(shape, mPaint);
            if (mData.isDrawValuesEnabled()) {
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(mData.getValueTextColor());
                mPaint.setTextSize(sp(mData.getValueTextSize()));
                mPaint.setTextAlign(Paint.Align.CENTER);
                for (int i = 0; i < set.getEntryCount(); i++) {
                    float r = radius / yMax * mPhaseY * set.getEntryForIndex(i).getValue();
                    // Values are printed as raw floats with String.valueOf, where MPAndroidChart
                    // formats them through the data's value formatter.
                    canvas.drawText(String.valueOf(set.getEntryForIndex(i).getValue()),
                            pointX(cx, r, slice, i), pointY(cy, r, slice, i) - px(5f), mPaint);
                }
            }
        }

        // x labels round the outside
        if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(mXAxis.getTextColor());
            mPaint.setTextSize(sp(mXAxis.getTextSize()));
            mPaint.setTextAlign(Paint.Align.CENTER);
            float r = radius + mPaint.getTextSize() + px(mXAxis.getYOffset());
            for (int i = 0; i < count; i++) {
                canvas.drawText(mXAxis.getFormattedLabel(i), pointX(cx, r, slice, i) + px(mXAxis.getXOffset()),
                        pointY(cy, r, slice, i) + mPaint.getTextSize() / 3, mPaint);
            }
        }

        if (mLegend.isDrawInsideEnabled()) {
            drawLegend(canvas, left, top, right, bottom);
        }
    }

    // the spoke of index i starts at the top and goes clockwise
    private static float pointX(float cx, float r, double slice, int i) {
        return cx + (float) (r * Math.sin(slice * i));
    }

    private static float pointY(float cy, float r, double slice, int i) {
        return cy - (float) (r * Math.cos(slice * i));
    }

    /** the closed shape through each spoke at scale * value (set) or at the radius scale (set null) */
    private Path shape(float cx, float cy, double slice, int count, float scale, IRadarDataSet set) {
        mPath.reset();
        for (int i = 0; i < count; i++) {
            float r = set == null ? scale : scale * set.getEntryForIndex(i).getValue();
            if (i == 0) {
                mPath.moveTo(pointX(cx, r, slice, i), pointY(cy, r, slice, i));
            } else {
                mPath.lineTo(pointX(cx, r, slice, i), pointY(cy, r, slice, i));
            }
        }
        mPath.close();
        return mPath;
    }

    /** colour box and label of each set with a label; returns the height it takes */
    private float drawLegend(Canvas canvas, float left, float top, float right, float bottom) {
        mPaint.setTextSize(sp(10f));
        mPaint.setTextAlign(Paint.Align.LEFT);
        float box = px(8f), gap = px(4f), line = mPaint.getTextSize() + px(mLegend.getYEntrySpace());
        float width = 0f;
        int entries = 0;
        for (IRadarDataSet set : mData.getDataSets()) {
            if (set.getLabel() != null && !set.getLabel().isEmpty()) {
                float w = box + gap + mPaint.measureText(set.getLabel());
                width = mLegend.getOrientation() == Legend.LegendOrientation.HORIZONTAL
                        ? width + w + (entries > 0 ? px(mLegend.getXEntrySpace()) : 0f) : Math.max(width, w);
                entries++;
            }
        }
        if (entries == 0) {
            return 0f;
        }
        float height = mLegend.getOrientation() == Legend.LegendOrientation.HORIZONTAL ? line : line * entries;
        float x = mLegend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.LEFT ? left
                : mLegend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.RIGHT ? right - width
                : (left + right - width) / 2;
        float y = mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP ? top
                : mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.BOTTOM ? bottom - height
                : (top + bottom - height) / 2;
        for (IRadarDataSet set : mData.getDataSets()) {
            if (set.getLabel() == null || set.getLabel().isEmpty()) {
                continue;
            }
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(set.isDrawFilledEnabled() ? set.getFillColor() : set.getColor());
            canvas.drawRect(x, y + (line - box) / 2, x + box, y + (line + box) / 2, mPaint);
            mPaint.setColor(mLegend.getTextColor());
            canvas.drawText(set.getLabel(), x + box + gap, y + line - px(2f), mPaint);
            if (mLegend.getOrientation() == Legend.LegendOrientation.HORIZONTAL) {
                x += box + gap + mPaint.measureText(set.getLabel()) + px(mLegend.getXEntrySpace());
            } else {
                y += line;
            }
        }
        return height;
    }
}
