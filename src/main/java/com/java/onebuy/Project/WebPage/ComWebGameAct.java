/*
 * Shows a game page from the Intent's "url" extra with a visible create button and a share menu.
 * The menu asks GameSharePresenterImpl for share content by game type, and the answer in showShare
 * opens the inherited share panel. The create method calls Islogin and asks
 * ArenaDetailPresenterImpl, which is built with the same type, for arena details. Its answer in
 * showDetailData opens GameStruggleCreateAct, passing on the type and num extras.
 */
package com.java.onebuy.Project.WebPage;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import com.java.onebuy.Base.Act.BaseWebActivity;
import com.java.onebuy.Http.Project.Game.Interface.ArenaDetailInfo;
import com.java.onebuy.Http.Project.Game.Interface.GameShareInfo;
import com.java.onebuy.Http.Project.Game.Presenter.ArenaDetailPresenterImpl;
import com.java.onebuy.Http.Project.Game.Presenter.GameSharePresenterImpl;
import com.java.onebuy.Project.Game.GameStruggleCreateAct;
import com.java.onebuy.R;
import com.umeng.socialize.UMShareAPI;

public class ComWebGameAct extends BaseWebActivity implements ArenaDetailInfo, GameShareInfo {
    private String url;
    private String txt_title;
    private ArenaDetailPresenterImpl aimpl;
    private int num = 0;
    private String type;
    private Button create;
    private GameSharePresenterImpl simpl;

    @Override
    public int getContentViewID() {
        return R.layout.act_web_game;
    }

    @Override
    public void initViews() {
        url = this.getIntent().getStringExtra("url");
        txt_title = this.getIntent().getStringExtra("title");
        // num defaults to 0 when the extra is absent, and it is only forwarded to
        // GameStruggleCreateAct.
        num = this.getIntent().getIntExtra("num", 0);
        type = this.getIntent().getStringExtra("type");

        create = (Button)findViewById(R.id.create);
        create.setVisibility(View.VISIBLE);

        aimpl = new ArenaDetailPresenterImpl(type);
        simpl = new GameSharePresenterImpl(this);
        aimpl.attachState(this);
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
        return super.onOptionsItemSelected(item);
    }

    /**
     * Islogin is called before the arena detail request, whose answer arrives in showDetailData.
     */
    public void create(View view) {
        Islogin();
        aimpl.request();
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
        // No share panel opens when isNull(url) holds.
        if (!isNull(url))
        {
            shares(url);
        }
    }

    @Override
    public void showDetailData(String fid, String message) {
        // The next screen gets only the type and num that this activity read from its own Intent.
        Intent it = new Intent(this, GameStruggleCreateAct.class);
        it.putExtra("type", type);
        it.putExtra("num", num);
        startActivity(it);
    }

    @Override
    public void showMessage(String s) {
        showToast(s);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to UMShareAPI so the share SDK receives the results of screens
        // it opened.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void loginOut() {

    }

    @Override
    public void onLoading() {

    }
}
