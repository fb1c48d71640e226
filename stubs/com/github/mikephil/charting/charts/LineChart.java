// Stand-in for MPAndroidChart's LineChart (com.github.mikephil.charting), written from this app's
// calls: holds its LineData and draws it plainly in onDraw (left axis grid and labels, x axis
// line and labels, each line with its fill and dots); a tap highlights the nearest point with a
// cross and the MarkerView above it. The chart neither zooms nor drags.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

public class LineChart extends View {

    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private LineData mData;
    private MarkerView mMarker;
    private Entry mHighlighted;
    private LineDataSet mHighlightedSet;
    // content area and value range of the last draw
    private float mLeft, mTop, mRight, mBottom;
    private float mXMin, mXMax, mYMin, mYMax;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** this chart does not zoom */
    public void setScaleEnabled(boolean enabled) {
    }

    /** this chart does not drag */
    public void setDragEnabled(boolean enabled) {
    }

    /** this chart does not zoom */
    public void setPinchZoom(boolean enabled) {
    }

    /** shown above the touched point */
    public void setMarkerView(MarkerView marker) {
        mMarker = marker;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    /** held for its settings; the app switches it off, and this chart draws only the left axis */
    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setData(LineData data) {
        mData = data;
        mHighlighted = null;
        invalidate();
    }

    private float px(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    private float sp(float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
    }

    private float toX(float x) {
        return mXMax == mXMin ? (mLeft + mRight) / 2 : mLeft + (x - mXMin) / (mXMax - mXMin) * (mRight - mLeft);
    }

    private float toY(float y) {
        return mBottom - (y - mYMin) / (mYMax - mYMin) * (mBottom - mTop);
    }

    /**
     * Neither a legend nor a description is drawn here, though MPAndroidChart shows both by
     * default.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null || mData.getXMin() > mData.getXMax()) {
            return;
        }
        mXMin = mData.getXMin();
        mXMax = mData.getXMax();
        // The value range always reaches down to zero or below and up to the data's top with no
        // extra room, unlike the library's default, which pads the data's range above and below.
        mYMin = Math.min(0f, mData.getYMin());
        mYMax = mData.getYMax() > mYMin ? mData.getYMax() : mYMin + 1f;
        // Labels split the range into labelCount minus one equal steps, where the library rounds
        // the interval to tidy values and takes the count only as a guide.
        int steps = mAxisLeft.getLabelCount() - 1;

        // content area: room for the left labels and the x labels
        mPaint.setTextSize(sp(mAxisLeft.getTextSize()));
        float labelWidth = 0f;
        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawLabelsEnabled()) {
            for (int i = 0; i <= steps; i++) {
                labelWidth = Math.max(labelWidth, mPaint.measureText(mAxisLeft.getFormattedLabel(mYMin + (mYMax - mYMin) * i / steps)));
            }
            labelWidth += px(mAxisLeft.getXOffset());
        }
        float xLabelHeight = mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()
                ? sp(mXAxis.getTextSize()) + px(mXAxis.getYOffset()) : 0f;
        float edge = px(10f);
        mLeft = getPaddingLeft() + labelWidth + edge;
        mRight = getWidth() - getPaddingRight() - edge;
        mTop = getPaddingTop() + edge + (mXAxis.getPosition() == XAxis.XAxisPosition.TOP ? xLabelHeight : 0f);
        mBottom = getHeight() - getPaddingBottom() - edge - (mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM ? xLabelHeight : 0f);
        if (mRight <= mLeft || mBottom <= mTop) {
            return;
        }

        // left axis: grid lines and labels
        if (mAxisLeft.isEnabled()) {
            for (int i = 0; i <= steps; i++) {
                float value = mYMin + (mYMax - mYMin) * i / steps;
                float y = toY(value);
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setStrokeWidth(px(0.7f));
                // Grid lines use a fixed colour and width here, not the axis's grid colour and
                // grid line width settings.
                mPaint.setColor(0xFFC0C0C0);
                mPaint.setPathEffect(mAxisLeft.getGridDashPathEffect());
                mPath.reset();
                mPath.moveTo(mLeft, y);
                mPath.lineTo(mRight, y);
                canvas.drawPath(mPath, mPaint);
                mPaint.setPathEffect(null);
                if (mAxisLeft.isDrawLabelsEnabled()) {
                    mPaint.setStyle(Paint.Style.FILL);
                    mPaint.setColor(mAxisLeft.getTextColor());
                    mPaint.setTextSize(sp(mAxisLeft.getTextSize()));
                    mPaint.setTextAlign(Paint.Align.RIGHT);
                    canvas.drawText(mAxisLeft.getFormattedLabel(value), mLeft - px(mAxisLeft.getXOffset()), y + mPaint.getTextSize() / 3, mPaint);
                }
            }
        }

        // x axis: line and labels at the first set's points (at most about 8 labels)
        if (mXAxis.isEnabled()) {
            float axisY = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM ? mBottom : mTop;
            if (mXAxis.isDrawAxisLineEnabled()) {
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setStrokeWidth(px(1f));
                mPaint.setColor(0xFF808080);
                canvas.drawLine(mLeft, axisY, mRight, axisY, mPaint);
            }
            if (mXAxis.isDrawLabelsEnabled() && !mData.getDataSets().isEmpty()) {
                LineDataSet first = mData.getDataSets().get(0);
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(mXAxis.getTextColor());
                mPaint.setTextSize(sp(mXAxis.getTextSize()));
                mPaint.setTextAlign(Paint.Align.CENTER);
                // X labels sit at the first set's points, about eight at most, ignoring the x
                // axis's label count and granularity.
                int every = Math.max(1, (first.getEntryCount() + 7) / 8);
                float labelY = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM
                        ? axisY + px(mXAxis.getYOffset()) + mPaint.getTextSize() : axisY - px(mXAxis.getYOffset());
                for (int i = 0; i < first.getEntryCount(); i += every) {
                    float x = first.getEntryForIndex(i).getX();
                    canvas.drawText(mXAxis.getFormattedLabel(x), toX(x), labelY, mPaint);
                }
            }
        }

        // the lines, their fill and dots
        for (LineDataSet set : mData.getDataSets()) {
            if (!set.isVisible() || set.getEntryCount() == 0) {
                continue;
            }
            mPath.reset();
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                if (i == 0) {
                    mPath.moveTo(toX(e.getX()), toY(e.getY()));
                } else {
                    mPath.lineTo(toX(e.getX()), toY(e.getY()));
                }
            }
            if (set.isDrawFilledEnabled()) {
                Path fill = new Path(mPath);
                fill.lineTo(toX(set.getEntryForIndex(set.getEntryCount() - 1).getX()), mBottom);
                fill.lineTo(toX(set.getEntryForIndex(0).getX()), mBottom);
                fill.close();
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(set.getFillColor());
                mPaint.setAlpha(85);
                canvas.drawPath(fill, mPaint);
            }
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(px(set.getLineWidth()));
            mPaint.setColor(set.getColor());
            canvas.drawPath(mPath, mPaint);
            if (set.isDrawCirclesEnabled()) {
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(set.getCircleColor());
                for (int i = 0; i < set.getEntryCount(); i++) {
                    Entry e = set.getEntryForIndex(i);
                    // Dots have a fixed 4 dp radius and no hole, rather than the set's circle
                    // radius and the hole the library draws by default.
                    canvas.drawCircle(toX(e.getX()), toY(e.getY()), px(4f), mPaint);
                }
            }
        }

        // the touched point: a cross, and the marker above it
        if (mHighlighted != null) {
            float x = toX(mHighlighted.getX());
            float y = toY(mHighlighted.getY());
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(px(0.5f));
            mPaint.setColor(mHighlightedSet.getHighLightColor());
            canvas.drawLine(x, mTop, x, mBottom, mPaint);
            canvas.drawLine(mLeft, y, mRight, y, mPaint);
            if (mMarker != null) {
                mMarker.refreshContent(mHighlighted);
                mMarker.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.AT_MOST),
                        MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.AT_MOST));
                mMarker.layout(0, 0, mMarker.getMeasuredWidth(), mMarker.getMeasuredHeight());
                canvas.save();
                canvas.translate(x - mMarker.getMeasuredWidth() / 2f, y - mMarker.getMeasuredHeight());
                mMarker.draw(canvas);
                canvas.restore();
            }
        }
    }

    /** a tap highlights the point nearest to it across */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Each tap picks the nearest visible entry by x alone, and a highlight is never cleared,
        // unlike MPAndroidChart, where tapping the highlighted value again removes it.
        if (event.getActionMasked() == MotionEvent.ACTION_UP && mData != null && mRight > mLeft) {
            mHighlighted = null;
            float best = Float.MAX_VALUE;
            for (LineDataSet set : mData.getDataSets()) {
                for (int i = 0; set.isVisible() && i < set.getEntryCount(); i++) {
                    Entry e = set.getEntryForIndex(i);
                    float distance = Math.abs(toX(e.getX()) - event.getX());
                    if (distance < best) {
                        best = distance;
                        mHighlighted = e;
                        mHighlightedSet = set;
                    }
                }
            }
            invalidate();
        }
        return true;
    }
}
