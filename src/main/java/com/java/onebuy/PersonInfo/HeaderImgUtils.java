/*
 * Produces a circular avatar bitmap for a user id, and stores avatar bitmaps in a per-user file at
 * the root of external storage. getImgFromLocal tries the cached file first, then a download from
 * the given url on a worker thread. It falls back to the bundled head_image drawable when the id
 * or url is empty, when the download yields null, or when any exception occurs. Every bitmap it
 * returns has passed through BitmapUtilYM.modifyToRoundBitmap. getImageFile and saveImgToLocal
 * build the same file name as the loader, so a saved image is the one the loader later finds.
 */
package com.java.onebuy.PersonInfo;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.text.TextUtils;

import com.java.onebuy.Common.BitmapUtilYM;
import com.java.onebuy.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class HeaderImgUtils {
    /**
     * 从本地或网络获取圆角头像
     *
     * @param context 上下文（主要为Activity）
     * @param key     用户id
     * @param url     存放头像的url地址（此处为用于从网络获取时）
     * @return 返回圆角头像的Bitmap
     */
    public static Bitmap getImgFromLocal(final Activity context, String key, final String url) {
        Bitmap bitmap = null;

        // 当用户id为空，直接加载系统默认本地头像
        if (TextUtils.isEmpty(key) | "".equals(key) | key == null) {
            // Without an id there is no file name to look up, so the rounded default avatar is
            // returned at once.
            bitmap = BitmapUtilYM.resourceId2Bitmap1(context, R.drawable.head_image);
            bitmap = BitmapUtilYM.modifyToRoundBitmap(bitmap);
            return bitmap;
        }

        // 获取头像文件
        String imgname = "munin_img" + key + ".png";
        // The name embeds the id: key "123" gives munin_img123.png directly under the external
        // storage directory.
        File file = null;
        File sdCardDir = Environment.getExternalStorageDirectory();
        file = new File(sdCardDir, imgname);
        try {
            // 当存放头像的文件不存在，从传入的url即网络获取头像
            if (!file.exists()) {
                // 当url为空，直接加载系统默认本地头像
                if (TextUtils.isEmpty(url) | "".equals(url)) {
                    bitmap = BitmapUtilYM.resourceId2Bitmap1(context, R.drawable.head_image);
                    bitmap = BitmapUtilYM.modifyToRoundBitmap(bitmap);
                    return bitmap;
                }

                // 通过网络获取图片，等待子线程加载完成
                final Bitmap[] bitmap1 = {null};
                // A one-element array lets the anonymous Runnable hand back its result, since
                // captured locals must be effectively final. join() blocks the caller until
                // getBitmap returns and makes the worker's write visible here.
                Thread loader = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        bitmap1[0] = BitmapUtilYM.getBitmap(url);
                    }
                });
                loader.start();
                loader.join();
                if (bitmap1[0] == null) {
                    bitmap1[0] = BitmapUtilYM.resourceId2Bitmap1(context, R.drawable.head_image);
                    bitmap1[0] = BitmapUtilYM.modifyToRoundBitmap(bitmap1[0]);
                } else
                    bitmap1[0] = BitmapUtilYM.modifyToRoundBitmap(bitmap1[0]);

                return bitmap1[0];
            } else {
                // 当存放头像的文件存在，直接加载本地头像
                BitmapFactory.Options opts = new BitmapFactory.Options();
                // inSampleSize 2 halves each dimension, so a 400x400 file decodes to 200x200. At
                // RGB_565's 2 bytes per pixel that is 80,000 bytes, against 640,000 for the
                // full-size ARGB_8888 image.
                opts.inSampleSize = 2;//缩小图片的尺寸
                opts.inPreferredConfig = Bitmap.Config.RGB_565;//降低图片从ARGB888到RGB565
                FileInputStream in = new FileInputStream(file);
                try {
                    bitmap = BitmapFactory.decodeStream(in, null, opts);
                } finally {
                    // The stream is closed even when decoding throws, before the outer catch
                    // substitutes the default.
                    in.close();
                }
                bitmap = BitmapUtilYM.modifyToRoundBitmap(bitmap);
                return bitmap;
            }
        } catch (Exception e) {
            // Also catches InterruptedException from join() and FileNotFoundException from opening
            // the file. This fallback decodes the drawable with BitmapFactory directly, then
            // rounds it.
            e.printStackTrace();
            // 出现异常情况，加载系统默认本地头像
            bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.head_image);
            bitmap = BitmapUtilYM.modifyToRoundBitmap(bitmap);
            return bitmap;
        }
    }

    /**
     * 获取头像文件
     *
     * @param key 用户id
     * @return 返回现有头像的文件
     */
    public static File getImageFile(String key) {
        // Only builds the path; the file may not exist yet, so callers check exists() before
        // reading it.
        String imgname = "munin_img" + key + ".png";
        File file = null;
        File sdCardDir = Environment.getExternalStorageDirectory();
        file = new File(sdCardDir, imgname);
        return file;
    }

    /**
     * 存储头像到本地文件夹
     *
     * @param bitmap 头像Bitmap
     * @param key    用户id
     */
    public static File saveImgToLocal(Bitmap bitmap, String key) {
        // Returns the written file, or null when opening or writing the stream throws IOException;
        // bitmap must be non-null.
        File imgFile = null;

        // 确保头像文件存在，不存在则创建
        String imgname = "munin_img" + key + ".png";
        File file = null;
        File sdCardDir = Environment.getExternalStorageDirectory();
        file = new File(sdCardDir, imgname);
        // A failed createNewFile is only logged, because the FileOutputStream below creates or
        // truncates the file itself.
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // 保存图片到本地
        try {
            FileOutputStream out = new FileOutputStream(file);
            try {
                // Encodes as JPEG at quality 100. BitmapFactory detects the format from the bytes,
                // not the extension, so getImgFromLocal still decodes it.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.flush();
            } finally {
                out.close();
            }
            imgFile = file;
        } catch (IOException e) {
            imgFile = null;
            e.printStackTrace();
        }
        return imgFile;
    }

}
