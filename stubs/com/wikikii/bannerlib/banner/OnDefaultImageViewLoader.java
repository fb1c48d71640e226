// Stand-in for bannerlib's OnDefaultImageViewLoader (com.wikikii.bannerlib), written from this
// app's calls: loads a banner page's image (its BannerInfo url) into the page's ImageView.
package com.wikikii.bannerlib.banner;

import android.widget.ImageView;

public interface OnDefaultImageViewLoader {
    void onLoadImageView(ImageView view, Object url);
}
