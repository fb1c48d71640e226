/*
 * Sends content straight to one chosen platform through the social-share ShareAction builder.
 * shareWeb builds a link card with a title, a description and a thumbnail, while shareWeb_1 sends
 * plain text with an optional image. Both attach a new CustomShareListener on the same activity as
 * the result callback.
 */
package com.java.onebuy.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.java.onebuy.SDKUtils.CustomShareListener;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * 直接分享到指定平台（不弹分享面板），结果由 CustomShareListener 提示
 */
public class ShareUtils {

    /**
     * 分享链接卡片
     *
     * @param imageUrl   缩略图地址，为空时用 defaultImg
     * @param defaultImg 缩略图资源
     */
    public static void shareWeb(Activity activity, String url, String title, String description,
                                String imageUrl, int defaultImg, SHARE_MEDIA platform) {
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setDescription(description);
        // A null or empty imageUrl falls back to the drawable resource, so the card always carries
        // a thumbnail.
        if (TextUtils.isEmpty(imageUrl)) {
            web.setThumb(new UMImage(activity, defaultImg));
        } else {
            web.setThumb(new UMImage(activity, imageUrl));
        }
        new ShareAction(activity)
                .setPlatform(platform)
                .withMedia(web)
                .setCallback(new CustomShareListener(activity))
                .share();
    }

    /**
     * 分享文字加图片（微博）：文字为标题加链接
     */
    public static void shareWeb_1(Activity activity, String url, String title, String imageUrl, SHARE_MEDIA platform) {
        // Title and URL are joined with no separator, so any spacing between them must already be
        // in title; for example, title "Sale" and url "u" give "Saleu". Without an imageUrl, only
        // the text is sent.
        ShareAction action = new ShareAction(activity)
                .setPlatform(platform)
                .withText(title + url);
        if (!TextUtils.isEmpty(imageUrl)) {
            action.withMedia(new UMImage(activity, imageUrl));
        }
        action.setCallback(new CustomShareListener(activity)).share();
    }
}
