/*
 * Shows a game page from the Intent's "url" extra under the "title" extra. Its menu share button
 * asks GameSharePresenterImpl for share content using the "type" extra. The answer arrives in
 * showShare, which opens the inherited share panel when the URL is not null. Activity results are
 * forwarded to UMShareAPI so the share SDK receives them.
 */
package com.java.onebuy.Project.WebPage;

import android.content.Intent;
import android.view.MenuItem;

import com.java.onebuy.Base.Act.BaseWebActivity;
import com.java.onebuy.Http.Project.Game.Interface.GameShareInfo;
import com.java.onebuy.Http.Project.Game.Presenter.GameSharePresenterImpl;
import com.java.onebuy.R;
import com.umeng.socialize.UMShareAPI;

public class ComWebGameNoAct extends BaseWebActivity implements GameShareInfo {
    private String url;
    private String txt_title;
    private GameSharePresenterImpl simpl;
    private String type;

    @Override
    public int getContentViewID() {
        return R.layout.act_web_no_game;
    }

    @Override
    public void initViews() {
        url = this.getIntent().getStringExtra("url");
        txt_title = this.getIntent().getStringExtra("title");
        type = this.getIntent().getStringExtra("type");

        simpl = new GameSharePresenterImpl(this);
        simpl.attachState(this);
        setToolbarTitleTv(txt_title);
        webUrl(url);
    }

    @Override
    protected int getMenuLayoutId() {
        return R.menu.meun_game;
    }

    @Override
    protected boolean callbackOnMenuAction(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.menu_btn:
                // The game type from the Intent selects which share content is requested.
                simpl.request(type);
                return true;
        }
        // Menu items other than the share button fall through to the standard options-item
        // handling.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSuccess(Object o) {

    }

    @Override
    public void onError() {

    }

    @Override
    public void showTips(String msg) {
    }

    @Override
    public void showShare(String url) {
        if (!isNull(url))
        {
            shares(url);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding here lets the share SDK receive results from the screens it opened.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void loginOut() {

    }

    @Override
    public void onLoading() {

    }
}
