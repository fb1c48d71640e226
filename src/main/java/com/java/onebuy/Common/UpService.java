/*
 * Downloads the update package in a background thread, writes it to the save directory, broadcasts
 * progress locally and, on success, opens the system installer. onStartCommand starts one download
 * thread unless the previous one is still alive. download() reports percentages through
 * sendProgress, then either calls install or deletes the partial file and reports -1, and in both
 * cases stops the service. Receivers must listen for ACTION_PROGRESS and read EXTRA_PROGRESS.
 */
package com.java.onebuy.Common;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.support.v4.content.FileProvider;
import android.support.v4.content.LocalBroadcastManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 版本更新下载服务：把新版 apk 下载到 SaveBitmap.isExistsFilePath() 下，完成后打开安装界面。
 * 进度以本地广播 ACTION_PROGRESS 发出（EXTRA_PROGRESS：0-100，-1 表示下载失败），CustomVersionDialog 接收。
 */
public class UpService extends Service {

    public static final String ACTION_PROGRESS = "com.java.onebuy.UPDATE_PROGRESS";
    public static final String EXTRA_PROGRESS = "progress";
    /**
     * The file name is fixed, so each download overwrites the previous package.
     */
    private static final String APK_NAME = "ddc_update.apk";

    /**
     * This is kept so that a second start command during a download does not start another thread
     * writing the same file.
     */
    private Thread downloadThread;

    @Override
    public IBinder onBind(Intent intent) {
        // The service is only started, never bound.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // 正在下载时不重复开始
        if (downloadThread == null || !downloadThread.isAlive()) {
            downloadThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    download();
                }
            });
            downloadThread.start();
        }
        // If the process is killed, the service is not recreated, so an interrupted download is
        // not resumed automatically.
        return START_NOT_STICKY;
    }

    private void download() {
        File apk = new File(SaveBitmap.isExistsFilePath(), APK_NAME);
        Request request = new Request.Builder().url(CommonsAPI.onServer(CommonsAPI.getDownload())).build();
        try {
            // execute() blocks, which is why download() runs on its own thread.
            Response response = new OkHttpClient().newCall(request).execute();
            try {
                // A non-success status or a missing body becomes an IOException, so the shared
                // catch deletes the file and reports -1.
                if (!response.isSuccessful() || response.body() == null) {
                    throw new IOException("HTTP " + response.code());
                }
                // contentLength() is -1 when the server sends no length.
                long total = response.body().contentLength();
                InputStream in = response.body().byteStream();
                OutputStream out = new FileOutputStream(apk);
                try {
                    byte[] buffer = new byte[8192];
                    long done = 0;
                    int last = -1;
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                        done += n;
                        // 总长未知时只在完成时报 100
                        int progress = total > 0 ? (int) (done * 100 / total) : 0;
                        // A broadcast is sent only when the percentage changes. For a total of
                        // 10,000,000 bytes, 2,500,000 done gives 25. Values of 100 are held back
                        // until the streams are closed.
                        if (progress != last && progress < 100) {
                            last = progress;
                            sendProgress(progress);
                        }
                    }
                } finally {
                    // The file is closed before install, so the installer reads complete data.
                    out.close();
                }
            } finally {
                response.close();
            }
            // The 100 report comes only after both the file and the response are closed.
            sendProgress(100);
            install(apk);
        } catch (IOException e) {
            Debug.Munin("更新下载失败:" + e);
            // The partial file is removed, so a half-written package is not left behind.
            apk.delete();
            sendProgress(-1);
        }
        // This runs on the download thread after either success or an IOException.
        stopSelf();
    }

    private void sendProgress(int progress) {
        Intent intent = new Intent(ACTION_PROGRESS);
        intent.putExtra(EXTRA_PROGRESS, progress);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    //打开系统安装界面
    private void install(File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Starting an activity from a Service context requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //7.0及以上通过FileProvider共享文件
            uri = FileProvider.getUriForFile(this, "com.java.onebuy.provider", apk);
            // On 7.0 and later, a file URI in an intent throws, so a FileProvider content URI is
            // used. The installer is granted read access to it. The authority must match the
            // provider declared for the app.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apk);
        }
        // This MIME type routes the intent to the package installer.
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        startActivity(intent);
    }
}
