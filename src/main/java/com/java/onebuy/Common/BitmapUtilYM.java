/*
 * Static bitmap helpers: one turns a drawable resource into a Bitmap, one crops a bitmap to a
 * centred circle, and one downloads a bitmap over HttpURLConnection. Each call is independent, and
 * nothing is cached or shared between calls.
 */
package com.java.onebuy.Common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 头像用到的位图工具
 */
public class BitmapUtilYM {

    /**
     * 资源图转 Bitmap，图片资源和 xml 资源（形状、矢量）都可以
     */
    public static Bitmap resourceId2Bitmap1(Context context, int resId) {
        Drawable drawable = ContextCompat.getDrawable(context, resId);
        if (drawable instanceof BitmapDrawable) {
            // A bitmap drawable's own bitmap is returned as is, shared with the drawable rather
            // than redrawn.
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // 没有固有尺寸的 xml 图按 1x1 画
        int w = Math.max(drawable.getIntrinsicWidth(), 1);
        int h = Math.max(drawable.getIntrinsicHeight(), 1);
        // Example: a 24x24 vector gives a 24x24 ARGB_8888 bitmap, and a shape without a size gives
        // 1x1.
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * 裁成圆形：取中间的正方形，直径为宽高中较小的一边
     */
    public static Bitmap modifyToRoundBitmap(Bitmap bitmap) {
        int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
        Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        // The opaque circle is drawn first; SRC_IN then keeps source pixels only where the circle
        // is, so these two draws must stay in this order.
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // Example: a 300x200 bitmap gives size 200, left 50 and top 0, so the middle 200x200
        // square is mapped into the circle.
        int left = (bitmap.getWidth() - size) / 2;
        int top = (bitmap.getHeight() - size) / 2;
        canvas.drawBitmap(bitmap, new Rect(left, top, left + size, top + size), new Rect(0, 0, size, size), paint);
        return output;
    }

    /**
     * 下载网络图片，须在子线程调用；失败返回 null
     */
    public static Bitmap getBitmap(String url) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            // Connecting and reading each time out after 5 seconds, and the timeout exceptions
            // land in the catch, which returns null.
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(5000);
            conn.setDoInput(true);
            InputStream is = conn.getInputStream();
            // decodeStream also returns null when the data is not a decodable image.
            Bitmap bitmap = BitmapFactory.decodeStream(is);
            is.close();
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (conn != null) {
                // Disconnected in finally on both success and failure.
                conn.disconnect();
            }
        }
    }
}
