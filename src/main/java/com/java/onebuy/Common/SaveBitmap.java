/*
 * Manages the app's ddc folder at the external storage root. verifyStoragePermissions asks for
 * storage access, isExistsFilePath creates the folder on demand, and saveImage writes a PNG into
 * it. The permission request returns before the user answers, so a save made right after it can
 * still throw.
 */
package com.java.onebuy.Common;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 保存图片到应用目录（外部存储 /ddc），下载安装包和压缩视频也用这个目录
 */
public class SaveBitmap {

    /**
     * Request code the activity receives back in onRequestPermissionsResult for this request.
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 1;

    private static final String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * 没有写存储的权限时申请（结果在 onRequestPermissionsResult，不等待）
     */
    public static void verifyStoragePermissions(Activity activity) {
        // Only the write permission is checked, but read and write are requested together.
        int permission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
        }
    }

    /**
     * 应用目录不存在时创建，返回它的路径
     */
    public static String isExistsFilePath() {
        File dir = new File(Environment.getExternalStorageDirectory(), "ddc");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getPath();
    }

    /**
     * 以 PNG 写入应用目录下的 fileName（同名覆盖），并通知图库扫描
     */
    public void saveImage(Context context, Bitmap bmp, String fileName) throws Exception {
        File file = new File(isExistsFilePath(), fileName);
        // FileOutputStream truncates an existing file of the same name.
        FileOutputStream fos = new FileOutputStream(file);
        try {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
        } finally {
            // Closing in finally releases the file even when compress or flush throws; the
            // exception still reaches the caller.
            fos.close();
        }
        // The media scanner broadcast makes the new file appear in gallery apps.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
    }
}
