package com.umeng.socialize.media;

import android.content.Context;

/** Plain stand-in for Umeng share's UMImage (share service, not rebuilt): an image given by URL or by resource id. */
public class UMImage {
    private final String url;
    private final int resId;
    private String description;

    public UMImage(Context context, String url) {
        this.url = url;
        this.resId = 0;
    }

    public UMImage(Context context, int resId) {
        this.url = null;
        this.resId = resId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public String toString() {
        return "UMImage{" + (url != null ? "url=" + url : "res=" + resId)
                + (description != null ? ", description=" + description : "") + "}";
    }
}
