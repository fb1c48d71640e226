// Stand-in for bannerlib's BannerInfo (com.wikikii.bannerlib), written from this app's calls:
// one banner page, its image address and its title.
package com.wikikii.bannerlib.banner.bean;

public class BannerInfo {
    public String url;
    public String title;

    public BannerInfo(String url, String title) {
        this.url = url;
        this.title = title;
    }
}
