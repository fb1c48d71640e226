/*
 * Plain holders passed between TXUGCPublish and its caller. The param goes into publishVideo, the
 * result comes back through onPublishComplete, and the listener receives both callbacks on the
 * main thread.
 */
package com.java.onebuy.TencentVideo.videoupload;

/**
 * 视频发布的参数、结果和回调
 */
public class TXUGCPublishTypeDef {

    //发布参数
    public static class TXPublishParam {
        //点播签名
        public String signature;
        //视频文件路径
        public String videoPath;
        //封面图片路径
        public String coverPath;
    }

    //发布结果
    public static class TXPublishResult {
        //视频地址
        public String videoURL;
        //封面地址
        public String coverURL;
    }

    public interface ITXVideoPublishListener {
        //上传进度
        void onPublishProgress(long uploadBytes, long totalBytes);

        //发布完成
        void onPublishComplete(TXPublishResult result);
    }
}
