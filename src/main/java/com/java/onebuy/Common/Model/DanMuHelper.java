/*
 * Manages a list of weakly held DanMu parent views and builds styled DanMuModel items for them. A
 * view is registered with add, which clears it first; addDanMu turns a DanmakuEntity into a model
 * through createDanMuView and hands it only to the first registered parent. release tears
 * everything down and nulls the shared list and context, after which add and addDanMu quietly do
 * nothing. drawable2Bitmap supplies the icon bitmap that type 1 entries show.
 */
package com.java.onebuy.Common.Model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.anbetter.danmuku.model.DanMuModel;
import com.anbetter.danmuku.model.utils.DimensionUtil;
import com.anbetter.danmuku.view.IDanMuParent;
import com.anbetter.danmuku.view.OnDanMuTouchCallBackListener;
import com.anbetter.log.MLog;
import com.java.onebuy.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 *  弹幕帮助类
 */


public final class DanMuHelper {

    /**
     * 保存弹幕父控件的集合
     */
    private ArrayList<WeakReference<IDanMuParent>> mDanMuViewParents;

    /**
     * Application context taken in the constructor, so the helper does not hold on to an Activity.
     * release nulls it along with the list, and since addDanMu checks the list first,
     * createDanMuView is not reached afterwards.
     */
    private Context mContext;

    public DanMuHelper(Context context) {
        mContext = context.getApplicationContext();
        mDanMuViewParents = new ArrayList<>();
    }

    /**
     * 释放资源
     */
    public void release() {
        // The null check lets release be called more than once: a second call finds the list
        // already null and only clears the context again.
        if (null != mDanMuViewParents) {
            for (WeakReference<IDanMuParent> viewParentWeakReference : mDanMuViewParents) {
                if (null != viewParentWeakReference) {
                    IDanMuParent parent=viewParentWeakReference.get();
                    // A reference whose parent has already been garbage-collected returns null
                    // here and is skipped.
                    if (null != parent) {
                        parent.release();
                    }
                }
            }
            mDanMuViewParents.clear();
            // Nulling the list, not just clearing it, is what turns later add and addDanMu calls
            // into no-ops.
            mDanMuViewParents = null;
        }

        mContext = null;
    }



    /**
     * 添加弹幕父控件
     * 添加前会清空该控件中已有的弹幕。
     *
     * @param danMuViewParent 弹幕父控件
     */
    public void add(IDanMuParent danMuViewParent) {
        if (null != danMuViewParent) {
            // The clear runs before the list check, so the parent's existing items are dropped
            // even if the helper was already released.
            danMuViewParent.clear();
        }

        if (null != mDanMuViewParents) {
            mDanMuViewParents.add(new WeakReference<>(danMuViewParent));
        }
    }
    /**
     * 发送一条弹幕到第一个弹幕父控件
     *
     * @param danmakuEntity 弹幕实体
     */
    public void addDanMu(DanmakuEntity danmakuEntity, final boolean isSelf) {
        if (null != mDanMuViewParents) {
            // Only index 0 is ever used, so parents added later never receive items from here. At
            // least one add must come first, because get(0) on an empty list throws
            // IndexOutOfBoundsException.
            WeakReference<IDanMuParent> danMuViewParentWeakReference = mDanMuViewParents.get(0);

            DanMuModel danMuModel = createDanMuView(danmakuEntity);

            if (null != danMuViewParentWeakReference && null != danMuModel) {
                if (danMuViewParentWeakReference.get() != null) {
                    danMuViewParentWeakReference.get().add(danMuModel);
                }
            }
        }
    }

    /**
     * Builds a model that ignores touches, with display type 1, priority 50, 14sp text, a 30dp
     * left margin and the corners_danmu background. That background has a 15dp left margin and 3dp
     * top, 3dp bottom and 15dp right padding. Type 1 entries also get a 24x20dp logo and black
     * text; every other type gets light_green text, using the parsed rich text when it is present.
     */
    private DanMuModel createDanMuView(DanmakuEntity danmakuEntity) {
        DanMuModel danMuModel = new DanMuModel();
        danMuModel.setDisplayType(1);
        danMuModel.setPriority(50);

        danMuModel.marginLeft = DimensionUtil.dpToPx(mContext, 30); // 设置左侧间距

        if (danmakuEntity.getType() == 1) {
            // drawable2Bitmap returns null unless the resource is a BitmapDrawable or a
            // NinePatchDrawable, and in that case levelBitmap stays null.
            danMuModel.levelBitmap = drawable2Bitmap(ContextCompat.getDrawable(mContext, R.drawable.ddc_main_logo));
            danMuModel.levelBitmapWidth = DimensionUtil.dpToPx(mContext, 24); // 设置图标宽度
            danMuModel.levelBitmapHeight = DimensionUtil.dpToPx(mContext, 20); // 设置图标高度
            danMuModel.levelMarginLeft = DimensionUtil.dpToPx(mContext, 2); // 设置图标左侧间距


            String txt = danmakuEntity.getText();
            SpannableString spannableString = new SpannableString(txt);
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.white)),0,
                    0, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            MLog.i("spannableString = " + spannableString);

            danMuModel.textSize = DimensionUtil.spToPx(mContext, 14); // 设置字体大小
            danMuModel.textColor = ContextCompat.getColor(mContext, R.color.black); // 设置字体颜色
            danMuModel.textMarginLeft = DimensionUtil.dpToPx(mContext, 5); // 设置文字左侧间距
            danMuModel.text = spannableString; // 设置弹幕内容
            danMuModel.textBackground = ContextCompat.getDrawable(mContext, R.drawable.corners_danmu);
            danMuModel.textBackgroundMarginLeft = DimensionUtil.dpToPx(mContext, 15); // 设置背景左侧间距
            danMuModel.textBackgroundPaddingTop = DimensionUtil.dpToPx(mContext, 3); // 设置背景padding值
            danMuModel.textBackgroundPaddingBottom = DimensionUtil.dpToPx(mContext, 3); // 设置背景padding值
            danMuModel.textBackgroundPaddingRight = DimensionUtil.dpToPx(mContext, 15); // 设置背景padding值

            // 不允许点击
            danMuModel.enableTouch(false);
            danMuModel.setOnTouchCallBackListener(new OnDanMuTouchCallBackListener() {
                @Override
                public void callBack(DanMuModel danMuModel) {
                }
            });
        } else {
            danMuModel.textSize = DimensionUtil.spToPx(mContext, 14); // 设置字体大小
            danMuModel.textColor = ContextCompat.getColor(mContext, R.color.light_green); // 设置字体颜色
            danMuModel.textMarginLeft = DimensionUtil.dpToPx(mContext, 5); // 设置文字左侧间距
            if(danmakuEntity.getRichText() != null) {
                // Rich text wins over plain text; RichTextParse is given 18sp as its size
                // argument, while the model's text size stays 14sp.
                danMuModel.text = RichTextParse.parse(mContext, danmakuEntity.getRichText(), DimensionUtil.spToPx(mContext,18), false);
            } else {
                danMuModel.text = danmakuEntity.getText(); // 设置弹幕内容
            }
            danMuModel.textBackground = ContextCompat.getDrawable(mContext, R.drawable.corners_danmu);
            danMuModel.textBackgroundMarginLeft = DimensionUtil.dpToPx(mContext, 15); // 设置背景左侧间距
            danMuModel.textBackgroundPaddingTop = DimensionUtil.dpToPx(mContext, 3); // 设置背景padding值
            danMuModel.textBackgroundPaddingBottom = DimensionUtil.dpToPx(mContext, 3); // 设置背景padding值
            danMuModel.textBackgroundPaddingRight = DimensionUtil.dpToPx(mContext, 15); // 设置背景padding值

            // 不允许点击
            danMuModel.enableTouch(false);
        }



        return danMuModel;
    }

    /**
     * A BitmapDrawable hands back its own bitmap, so the caller shares it. A nine-patch is drawn
     * at its intrinsic size into a new bitmap. Any other drawable type, or null, gives null.
     */
    public Bitmap drawable2Bitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        } else if (drawable instanceof NinePatchDrawable) {
            Bitmap bitmap = Bitmap
                    .createBitmap(
                            drawable.getIntrinsicWidth(),
                            drawable.getIntrinsicHeight(),
                            drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888: Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(bitmap);
            // Bounds must be set before draw, because a drawable's default bounds are empty and it
            // would paint nothing into the bitmap.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
                    drawable.getIntrinsicHeight());
            drawable.draw(canvas);
            return bitmap;
        } else {
            return null;
        }
    }
}
