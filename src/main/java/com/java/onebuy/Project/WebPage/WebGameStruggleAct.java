/*
 * Runs an arena match page by appending arena parameters from the Intent to the "url" extra and
 * loading the result, with a share menu keyed by the game id. Each time onDestroy runs, it sends
 * the arena rid to GameGiveUpPresenterImpl. Share content comes back in showShare and opens the
 * inherited share panel.
 */
package com.java.onebuy.Project.WebPage;

import android.content.Intent;
import android.view.MenuItem;

import com.java.onebuy.Base.Act.BaseWebActivity;
import com.java.onebuy.Base.MVP.BaseInfo;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Project.Game.Interface.GameShareInfo;
import com.java.onebuy.Http.Project.Game.Presenter.GameGiveUpPresenterImpl;
import com.java.onebuy.Http.Project.Game.Presenter.GameSharePresenterImpl;
import com.java.onebuy.R;
import com.umeng.socialize.UMShareAPI;

public class WebGameStruggleAct extends BaseWebActivity implements BaseInfo, GameShareInfo {

    private GameGiveUpPresenterImpl impl;
    private GameSharePresenterImpl simpl;
    private String url = "",
            txt_title = "",
            game_arena_url = "",
            game_arena_rid = "",
            game_arena_point = "",
            win_point = "",
            tip = "",
            gid = "";

    @Override
    public int getContentViewID() {
        return R.layout.act_web_no_game;
    }


    @Override
    public void onLoading() {

    }

    @Override
    public void onError() {

    }

    @Override
    public void onSuccess(Object o) {

    }

    @Override
    public void initViews() {
        impl = new GameGiveUpPresenterImpl();
        impl.attachState(this);
        simpl = new GameSharePresenterImpl(this);
        simpl.attachState(this);

        url = this.getIntent().getStringExtra("url");
        txt_title = this.getIntent().getStringExtra("title");
        game_arena_rid = this.getIntent().getStringExtra("rid");
        game_arena_point = this.getIntent().getStringExtra("point");
        // The "type" extra is stored as gid, and the "mode" extra below is stored as tip.
        gid = this.getIntent().getStringExtra("type");
        win_point = this.getIntent().getStringExtra("win_point");
        tip = this.getIntent().getStringExtra("mode");
        setToolbarTitleTv(txt_title);
        // Each parameter is joined with "&", so url U?a=1, rid 7, point 10, win_point 20, mode m
        // and type 3 give U?a=1&rid=7&point=10&win=20&tip=m&gid=3. A missing extra is concatenated
        // as "null".
        game_arena_url = url + "&rid=" + game_arena_rid + "&point=" + game_arena_point + "&win=" + win_point + "&tip=" + tip + "&gid=" + gid;
        webUrl(game_arena_url);
        Debug.Munin(game_arena_url);
    }

    @Override
    protected int getMenuLayoutId() {
        return R.menu.meun_game;
    }

    @Override
    protected boolean callbackOnMenuAction(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.menu_btn:
                // gid holds the "type" extra, so the share request uses the game type.
                simpl.request(gid);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void loginOut() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy, so the give-up for this rid is sent every time the activity
        // is destroyed.
        impl.request(game_arena_rid);
    }

    @Override
    public void showTips(String s) {
        showToast(s);
    }

    @Override
    public void showShare(String url) {
        // No share panel opens when isNull(url) holds.
        if (!isNull(url)) {
            shares(url);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
