/*
 * An ImageSpan that draws a bitmap as a square of the given size, or at its intrinsic size when
 * size is not positive. It centres the image vertically against the surrounding text in two
 * places: getSize reports adjusted font metrics, and draw offsets the canvas.
 */
package com.java.onebuy.Common.Model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class LHImageSpan extends ImageSpan {
    private Drawable mDrawable;
    private int mSize;
    private Context mContext;

    public LHImageSpan(Context context, Bitmap b, int size) {
        super(context, b);
        this.mContext = context;
        this.mSize = size;
        // 处理图片和文字对齐
        mDrawable = mContext != null ? new BitmapDrawable(mContext.getResources(), b) : new BitmapDrawable(b);

        if (mSize > 0) {
            mDrawable.setBounds(0, 0, mSize, mSize);
        } else {
            mDrawable.setBounds(0, 0, mDrawable.getIntrinsicWidth(), mDrawable.getIntrinsicHeight());
        }
    }

    @Override
    public Drawable getDrawable() {
        return mDrawable;
    }

    /**
     * Worked example: a 40px-high image with font top -30 and bottom 8 gives fontHeight 38, half
     * 20 and quarter 9. That sets ascent to -29 and descent to 11, a line exactly 40px tall. The
     * returned width is the right edge of the bounds.
     */
    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable drawable = getDrawable();
        Rect rect = drawable.getBounds();
        if (fm != null) {
            Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
            int fontHeight = fontMetricsInt.bottom - fontMetricsInt.top;
            int halfDrHeight = (rect.bottom - rect.top) / 2;
            int quarterFontHeight = fontHeight / 4;
            // 图片相对文字垂直居中
            fm.ascent = -(halfDrHeight + quarterFontHeight);
            fm.top = fm.ascent;
            fm.bottom = halfDrHeight - quarterFontHeight;
            fm.descent = fm.bottom;
        }
        return rect.right;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {

        Drawable b = getDrawable();
        canvas.save();

        // Example: a line from top 0 to bottom 50 holding a 40px image gives transY 5, leaving 5px
        // above and 5px below.
        int transY = (bottom - top - b.getBounds().bottom) / 2 + top;

        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }
}
