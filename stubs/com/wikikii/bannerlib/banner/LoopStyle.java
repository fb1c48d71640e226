// Stand-in for bannerlib's LoopStyle (com.wikikii.bannerlib), written from this app's calls:
// the look of the page indicator; Empty draws the pages as hollow dots, the current one filled.
package com.wikikii.bannerlib.banner;

public enum LoopStyle {
    Empty
}
