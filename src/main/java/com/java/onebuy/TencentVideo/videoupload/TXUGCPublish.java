/*
 * Starts an upload of a video and its cover image, and relays progress and completion to the
 * registered listener. Each upload callback is re-posted to the main looper, so the listener runs
 * on the main thread whatever thread the upload reports from.
 */
package com.java.onebuy.TencentVideo.videoupload;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cloud.VideoCloudStandIn;

/**
 * 腾讯云视频发布：把视频和封面交给视频云上传，进度和结果在主线程回调给 listener。
 * listener 在回调时才读取，所以 publishVideo 之后再 setListener 也能收到结果。
 */
public class TXUGCPublish {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private TXUGCPublishTypeDef.ITXVideoPublishListener listener;

    public TXUGCPublish(Context context) {
    }

    /**
     * The listener may be replaced or cleared at any time. Each posted callback reads the field
     * when it runs, so a null listener simply drops that event.
     */
    public void setListener(TXUGCPublishTypeDef.ITXVideoPublishListener listener) {
        this.listener = listener;
    }

    public void publishVideo(TXUGCPublishTypeDef.TXPublishParam param) {
        // Only signature, videoPath and coverPath are read from param. A null param throws
        // NullPointerException here.
        VideoCloudStandIn.upload(param.signature, param.videoPath, param.coverPath, new VideoCloudStandIn.UploadListener() {
            @Override
            public void onProgress(final long uploadBytes, final long totalBytes) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onPublishProgress(uploadBytes, totalBytes);
                        }
                    }
                });
            }

            @Override
            public void onComplete(String videoUrl, String coverUrl) {
                // The result is filled on the upload's thread and handed over only through the
                // post, so the main-thread code sees a fully filled object.
                final TXUGCPublishTypeDef.TXPublishResult result = new TXUGCPublishTypeDef.TXPublishResult();
                result.videoURL = videoUrl;
                result.coverURL = coverUrl;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onPublishComplete(result);
                        }
                    }
                });
            }
        });
    }
}
