package cloud;

import com.java.onebuy.Common.CommonsAPI;

import java.io.File;

/**
 * Plain stand-in for Tencent Cloud's video upload service (VOD, not rebuilt), which TXUGCPublish
 * hands the post's video and cover to: nothing leaves the device. On a worker thread it reports the
 * files' size as uploaded and answers with addresses on the app's back end (CommonsAPI.getApi(), so
 * the back-end stand-in when onebuy.server is set) named after the files, so the post goes on.
 * The signature is taken and not checked.
 */
public class VideoCloudStandIn {

    public interface UploadListener {
        void onProgress(long uploadBytes, long totalBytes);

        void onComplete(String videoUrl, String coverUrl);
    }

    public static void upload(String signature, final String videoPath, final String coverPath, final UploadListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                long total = new File(videoPath).length() + (coverPath == null ? 0 : new File(coverPath).length());
                listener.onProgress(total, total);
                listener.onComplete(address(videoPath), coverPath == null ? null : address(coverPath));
            }
        }).start();
    }

    private static String address(String path) {
        return CommonsAPI.getApi() + "vod/" + new File(path).getName();
    }
}
