/*
 * Static helpers for images and video frames on Android. Photos are decoded from a path in two
 * passes, sized by calculateInSampleSize. The result can then be turned into Base64 JPEG text or
 * squeezed to a JPEG file of about 500 KB. createVideoThumbnail and getVideoThumbnail pull one
 * frame from a video with MediaMetadataRetriever and release it in every case. compressImage
 * recycles the bitmap it is given, so callers must not use it afterwards.
 */
package com.java.onebuy.Project.Person.PersonSun;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.os.Environment;
import android.util.Base64;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Hashtable;

/**
 *  图片处理的工具类
 */
public class ImageUtils {

    /**
     * 从路径读取图片 加载出合适的大小
     *
     * @param uris 图片资源路径
     * @return 返回缩小后的bitmap
     */
    public static Bitmap getSmallBitmap(String uris) {
        //根据路径获取图片并且压缩
        final BitmapFactory.Options options = new BitmapFactory.Options();
        //仅加载图片配置参数
        options.inJustDecodeBounds = true;
        //加载路径图片
        BitmapFactory.decodeFile(uris, options);
        // The first decode fills only outWidth and outHeight. The sample size is then chosen so
        // the real decode lands near 480×800; for example, a 1920×3200 photo gives 4 and decodes
        // at 480×800.
        options.inSampleSize = calculateInSampleSize(options, 480, 800);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(uris, options);
    }

    /**
     * 计算图片的缩放值
     *
     * @param options   Bitmap 对应的 BitmapFactory.Options 对象
     * @param reqWidth  期望的宽度
     * @param reqHeight 期望的高度
     * @return 期望的宽高与实际的宽高的比值
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // 原图片的高度和宽度
        final int height = options.outHeight;
        final int width = options.outWidth;
        // 获取缩放的比例
        int inSampleSize = 1;
        // 判断是否需要压缩
        if (height > reqHeight || width > reqWidth) {
            // 计算出实际宽度和目标宽度的比率
            final int heightRatio = Math.round((float) height / (float) reqHeight);
            final int widthRatio = Math.round((float) width / (float) reqWidth);
            // The smaller rounded ratio is used so neither side drops much below its target.
            // Example with 480×800: a 1000×1000 image gives round(2.08)=2 and round(1.25)=1, so 1.
            // A 1000×300 image gives width ratio 2 and height ratio 0, so 0, which BitmapFactory
            // treats as 1.
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }
        return inSampleSize;
    }

    /**
     * 将路径对应的图片缩小压缩后转成字符串
     *
     * @param uris 对应的路径
     * @return 压缩后的字节转成的base64字符串
     */
    public static String bitmapToString(String uris) {
        // 将Bitmap转换成字符串
        Bitmap bitmap = getSmallBitmap(uris);
        String string = null;
        ByteArrayOutputStream bStream = new ByteArrayOutputStream();
        // Quality 40 trades detail for size, and Base64.DEFAULT output contains line breaks. If
        // the path cannot be decoded, getSmallBitmap returns null and this line throws
        // NullPointerException.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 40, bStream);
        byte[] bytes = bStream.toByteArray();
        Log.d("d", "压缩后的大小=" + bytes.length);
        string = Base64.encodeToString(bytes, Base64.DEFAULT);
        return string;
    }

    /**
     * 将Bitmap转换成字符串
     *
     * @param bitmap 需要转换的图片
     * @return 将bitmap压缩为jpeg后转成的字节流 转成的base64字节数组字符串
     */
    public static String convertIconToString(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        //第一个参数 :图片格式 ，第二个参数： 图片质量，100为最高，0为最差  ，第三个参数：保存压缩后的数据的流
        //这里按最高质量压缩，把压缩后的数据存放到baos中
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        //将字节流转换成字符串 Base64.DEFAULT默认
        return Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
    }

    /**
     * 说明：
     * 传递一个Bitmap对象给此方法，将bitmap压缩后转换成文件保存到指定的路径下
     *
     * @param bmp 对应的bitmap图片
     * @return 返回文件File
     */
    public static File compressImage(Bitmap bmp) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int i = 100;
        bmp.compress(Bitmap.CompressFormat.JPEG, i, baos);

        // Each pass re-encodes the original bitmap 10 quality points lower until the output is at
        // most 500 KB. Integer division means 512000 bytes (500) stops the loop, while 513024
        // bytes (501) does not.
        while (baos.toByteArray().length / 1024 > 500) {
            baos.reset();
            i -= 10;
            bmp.compress(Bitmap.CompressFormat.JPEG, i, baos);
            int p = baos.toByteArray().length;
        }

        //获取系统当前日期
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        Date date = new Date(System.currentTimeMillis());
        dateFormat.format(date);
        //新建一个文件然后存入图片
        File file = new File(Environment.getExternalStorageDirectory() + "/ddc/", "firstImg.jpg");
        FileOutputStream fos;
        try {
            fos = new FileOutputStream(file);
            try {
                fos.write(baos.toByteArray());
                fos.flush();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // The input bitmap is recycled only after its bytes have been written.
        recycleBitmap(bmp);
        return file;
    }

    /**
     * 回收图片
     *
     * @param bitmaps 需要回收的图片的集合
     */
    public static void recycleBitmap(Bitmap... bitmaps) {
        // Null entries and already recycled bitmaps are skipped, so recycling the same bitmap
        // twice does no harm.
        if (bitmaps == null) {
            return;
        }
        for (Bitmap bm : bitmaps) {
            if (null != bm && !bm.isRecycled()) {
                bm.recycle();
            }
        }
    }

    /**
     * 本地视频缩略图获取
     */
    public static Bitmap getVideoThumbnail(String filePath) {
        Bitmap bitmap = null;

        //实例化MediaMetadataRetriever对象
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        // Any failure in setDataSource or getFrameAtTime leaves bitmap null, and release runs in
        // finally either way. IllegalArgumentException is a RuntimeException, so its catch must
        // come first to compile.
        try {
            //根据文件路径获取缩略图
            retriever.setDataSource(filePath);
            //获得一帧图片
            bitmap = retriever.getFrameAtTime();
        } catch (IllegalArgumentException ex) {
            // Assume this is a corrupt video file
            ex.printStackTrace();
        } catch (RuntimeException ex) {
            // Assume this is a corrupt video file.
            ex.printStackTrace();
        } finally {
            try {
                retriever.release();
            } catch (Exception ex) {
                // Ignore failures while cleaning up.
                ex.printStackTrace();
            }
        }
        return bitmap;
    }


    public static Bitmap createVideoThumbnail(String url, int kind) {
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
        // Network URLs go through the overload that takes a header map, here empty; anything else
        // is opened as a local path. A null url throws NullPointerException here, which the
        // RuntimeException catch takes, so the method returns null.
        if (url.startsWith("http://") || url.startsWith("https://") || url.startsWith("widevine://")) {
            retriever.setDataSource(url, new Hashtable<String, String>());
        }
        else {
            retriever.setDataSource(url);
        }
        //根据时间搓获取第一帧
        bitmap = retriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);

    } catch (IllegalArgumentException ex) {
        // Assume this is a corrupt video file
        ex.printStackTrace();
    } catch (RuntimeException ex) {
        // Assume this is a corrupt video file.
        ex.printStackTrace();
    } finally {
        try {
            retriever.release();
        } catch (Exception ex) {
            // Ignore failures while cleaning up.
            ex.printStackTrace();
        }
    }

    if (bitmap == null) return null;
        // Kind 1 caps the longer side at 512 and keeps the aspect ratio; for example, 1920×1080
        // gives scale 0.2667 and 512×288. Kind 3 crops to 96×96 and recycles the frame. Any other
        // kind returns the frame unchanged.
        if (kind == 1) {
        // Scale down the bitmap if it's too large.
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int max = Math.max(width, height);
        if (max > 512) {
            float scale = 512f / max;
            int w = Math.round(scale * width);
            int h = Math.round(scale * height);
            bitmap = Bitmap.createScaledBitmap(bitmap, w, h, true);
        }
    } else if (kind == 3) {
            //MediaStore.Images.Thumbnails.MICRO_KIND
        bitmap = ThumbnailUtils.extractThumbnail(bitmap, 96, 96, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
    }
        return bitmap;
    }


}
