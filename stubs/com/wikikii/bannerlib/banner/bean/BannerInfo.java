// Stand-in for bannerlib's BannerInfo (com.wikikii.bannerlib), written from this app's calls:
// one banner page and its image address; the title is not shown.
package com.wikikii.bannerlib.banner.bean;

public class BannerInfo {
    public String url;

    public BannerInfo(String url, String title) {
        this.url = url;
    }
}
