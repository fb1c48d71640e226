/*
 * Offers ways to earn points as three tappable rows. initViews first looks up the rows and sets
 * the toolbar title, then registers this activity as their click listener, and onClick maps the
 * tapped row's id to the screen it opens.
 */
package com.java.onebuy.Project.Person.PersonScore;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.java.onebuy.Base.Act.BaseTitleAct;
import com.java.onebuy.Project.Home.SignAct;
import com.java.onebuy.Project.NewGame.ETaskAct;
import com.java.onebuy.Project.NewGame.GamesAct;
import com.java.onebuy.R;

//赚积分 界面
public class EarnScoreActivity extends BaseTitleAct implements View.OnClickListener {
    private RecyclerView rv;
    private RelativeLayout doing_task, play_game, sign, lucky_wheel;
    private ImageView back;

    @Override
    public int getContentViewID() {
        return R.layout.activity_earn_score;
    }

    @Override
    public void initViews() {
        findView();
        setView();
    }

    @Override
    public void message(Object msg) {

    }

    @Override
    public void netChange(boolean net) {

    }

    private void findView() {
        doing_task = (RelativeLayout) findViewById(R.id.doing_task);
        play_game = (RelativeLayout) findViewById(R.id.play_game);
        sign = (RelativeLayout) findViewById(R.id.sign);
        setToolbarTitleTv("赚积分");
    }

    private void setView() {
        doing_task.setOnClickListener(this);
        play_game.setOnClickListener(this);
        sign.setOnClickListener(this);
    }

    /**
     * Public with a single View parameter, the signature an XML onClick attribute needs; it just
     * closes this screen.
     */
    public void back(View view) {
        finish();
    }

    @Override
    public void onClick(View v) {
        // A click from any other view id matches no case and does nothing.
        switch (v.getId()) {
            case R.id.doing_task:
                startActivity(new Intent(EarnScoreActivity.this, ETaskAct.class));
                break;
            case R.id.play_game://进入所有游戏页面
                startActivity(new Intent(EarnScoreActivity.this, GamesAct.class));
                break;
            case R.id.sign://签到
                // Uses the base class's Class-taking startActivity rather than building an Intent
                // as the other two cases do.
                startActivity(SignAct.class);
                break;
        }
    }
}
