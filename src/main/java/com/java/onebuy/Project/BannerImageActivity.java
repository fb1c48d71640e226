/*
 * Displays a single image under a toolbar title. The title and the image url come from the
 * launching intent's "title" and "url" extras, and the image is loaded through LoadImageByGlide.
 */
package com.java.onebuy.Project;

import android.content.Intent;
import android.widget.ImageView;

import com.java.onebuy.Base.Act.BaseTitleAct;
import com.java.onebuy.Common.LoadImageByGlide;
import com.java.onebuy.R;

public class BannerImageActivity extends BaseTitleAct {
    private String txt, url;
    private ImageView image;

    @Override
    public int getContentViewID() {
        return R.layout.activity_banner_image;
    }

    @Override
    public void message(Object message) {

    }

    @Override
    public void netChange(boolean net) {

    }

    @Override
    public void initViews() {
        Intent intent = getIntent();
        txt = intent.getStringExtra("title");
        url = intent.getStringExtra("url");
        image = (ImageView) findViewById(R.id.image);

        setToolbarTitleTv(txt);
        // A missing "url" extra passes null straight to the loader.
        LoadImageByGlide.loadUriWithMemory(this, url, image, 0);
    }
}
