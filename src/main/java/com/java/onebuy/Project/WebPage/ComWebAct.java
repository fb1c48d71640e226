/*
 * Loads the address from the Intent's "url" extra in the base web screen and shows the "title"
 * extra as the toolbar title.
 */
package com.java.onebuy.Project.WebPage;

import com.java.onebuy.Base.Act.BaseWebActivity;
import com.java.onebuy.R;

public class ComWebAct extends BaseWebActivity {
    private String url;
    private String txt_title;

    @Override
    public int getContentViewID() {
        return R.layout.activity_webview;
    }

    @Override
    public void initViews() {
        url = this.getIntent().getStringExtra("url");
        txt_title = this.getIntent().getStringExtra("title");
        setToolbarTitleTv(txt_title);
        webUrl(url);
    }
}
