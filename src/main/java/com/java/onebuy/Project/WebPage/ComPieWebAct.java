/*
 * Loads the address from the Intent's "url" extra in the base web screen and sets no toolbar
 * title.
 */
package com.java.onebuy.Project.WebPage;

import com.java.onebuy.Base.Act.BaseWebActivity;
import com.java.onebuy.R;

public class ComPieWebAct extends BaseWebActivity  {
    private String url;

    @Override
    public int getContentViewID() {
        return R.layout.activity_webview;
    }

    @Override
    public void initViews() {
        url = this.getIntent().getStringExtra("url");
        webUrl(url);
    }
}
