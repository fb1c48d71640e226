// Stand-in for the danmuku library's DanMuModel (com.anbetter.danmuku), written from this app's
// calls: one flying comment, its text, icon and background with their sizes and spacing in px,
// the lane kind, priority and touch settings it is given change nothing here.
package com.anbetter.danmuku.model;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.anbetter.danmuku.view.OnDanMuTouchCallBackListener;

public class DanMuModel {
    public int marginLeft;

    public Bitmap levelBitmap;
    public int levelBitmapWidth;
    public int levelBitmapHeight;
    public int levelMarginLeft;

    public CharSequence text;
    public float textSize;
    public int textColor;
    public int textMarginLeft;

    public Drawable textBackground;
    public int textBackgroundMarginLeft;
    public int textBackgroundPaddingTop;
    public int textBackgroundPaddingBottom;
    public int textBackgroundPaddingRight;

    public void setDisplayType(int displayType) {
    }

    public void setPriority(int priority) {
    }

    public void enableTouch(boolean touchEnabled) {
    }

    public void setOnTouchCallBackListener(OnDanMuTouchCallBackListener listener) {
    }
}
