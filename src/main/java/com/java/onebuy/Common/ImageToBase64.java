package com.java.onebuy.Common;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

/**
 * 图片转 Base64 字符串（上传头像、帖子图片用）
 */
public class ImageToBase64 {

    /**
     * @param imgPath   图片文件路径，不为空时优先用它
     * @param bitmap    imgPath 为空时用这张位图
     * @param imgFormat "png" 按 PNG 压缩，其他（含 null）按 JPEG
     * @return Base64（不换行）；图片读不到时返回 null
     */
    public static String imgToBase64(String imgPath, Bitmap bitmap, String imgFormat) {
        if (imgPath != null && imgPath.length() > 0) {
            bitmap = BitmapFactory.decodeFile(imgPath);
        }
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap.CompressFormat format = "png".equalsIgnoreCase(imgFormat)
                ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        bitmap.compress(format, 100, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
