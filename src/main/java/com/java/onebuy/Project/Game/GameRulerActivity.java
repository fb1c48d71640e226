/*
 * Shows a fixed rules page chosen by the int "type" extra. setBody maps that value to one rules
 * layout and stores it in state. init reads state to choose the header title and makes the back
 * arrow finish the activity. onPause and onResume report to the analytics library.
 */
package com.java.onebuy.Project.Game;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.java.onebuy.Base.Act.BaseAct1;
import com.java.onebuy.R;
import com.umeng.analytics.MobclickAgent;

public class GameRulerActivity extends BaseAct1 implements View.OnClickListener {

    private ImageView back;

    private TextView title;

    private int state;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int setError() {
        return 0;
    }

    @Override
    public int setHeader() {
        return R.layout.common_header;
    }

    @Override
    public int setBody() {
        // A missing extra reads as 0, which selects game_two_rule. state is assigned only here,
        // and init reads the value stored here.
        state = getIntent().getIntExtra("type", 0);
        if (state == 1) {
            return R.layout.game_duo_rule;
        } else if (state == 3) {
            return R.layout.game_run_rule;
        } else if (state == 2) {
            return R.layout.game_zuo_rule;
        } else if (state == 0) {
            return R.layout.game_two_rule;
        } else if (state == 4) {
            return R.layout.game_in_rule;
        } else if (state == 5) {
            return R.layout.game_zhuan_rule;
        } else if (state == 6) {
            return R.layout.game_yan_rule;
        } else if (state == 7) {
            return R.layout.game_gun_rule;
        } else if (state == -2) {
            return R.layout.arena_rule;
        } else if (state == -3) {
            return R.layout.game_palace_rule;
        }
        // Any value not listed above, such as 8 or -1, returns 0.
        return 0;
    }

    @Override
    public void init() {
        title = findViewById(R.id.header_title);
        back = findViewById(R.id.header_back);

        // Only state -2, the arena rules, gets the second title. Every other value gets the
        // general rules title.
        if (state != -2) {
            title.setText("游戏规则");
        } else {
            title.setText("擂台规则");
        }

        back.setOnClickListener(this);
    }

    public void back(View view) {
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses and resumes are paired with the activity lifecycle so the analytics library can
        // time each visit.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onClick(View v) {
        finish();
    }
}
