// Stand-in for bannerlib's IndicatorLocation (com.wikikii.bannerlib), written from this app's
// calls: where the page indicator sits along the bottom of the banner.
package com.wikikii.bannerlib.banner;

public enum IndicatorLocation {
    Center
}
