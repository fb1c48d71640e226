// Stand-in for PictureSelector's PictureMimeType (com.luck.picture.lib), written from this app's
// calls: the media kinds as numbers (1 image, 2 video, 3 audio) and the kind of a MIME type
// such as "image/jpeg".
package com.luck.picture.lib.config;

public final class PictureMimeType {

    public static int ofImage() {
        return 1;
    }

    public static int ofVideo() {
        return 2;
    }

    public static int ofAudio() {
        return 3;
    }

    /** 1 image, 2 video, 3 audio, from a MIME type ("video/mp4" gives 2); anything else counts as image */
    public static int pictureToVideo(String pictureType) {
        if (pictureType != null) {
            if (pictureType.startsWith("video")) {
                return ofVideo();
            }
            if (pictureType.startsWith("audio")) {
                return ofAudio();
            }
        }
        return ofImage();
    }

    /** same numbers as pictureToVideo: 2 means video */
    public static int isPictureType(String pictureType) {
        return pictureToVideo(pictureType);
    }
}
