/*
 * Presents a dialog-styled activity summarising the user's entry from launch extras: nickname,
 * avatar, participant count, draw time, a linked image and either a rank line or an alternative
 * view. The window is sized from the screen width. Both buttons behave the same: for ticket type
 * "2" they open the waiting activity with the room, game and rule, and otherwise they just close.
 * init must run findView before setView, because setView writes into the views that findView looks
 * up.
 */
package com.java.onebuy.Project.Game.PalaceNomination.Name;

import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.java.onebuy.Base.Act.BaseAct2;
import com.java.onebuy.Common.LoadImageByGlide;
import com.java.onebuy.Project.Game.PalaceNomination.PalaceNominationWaitAct;
import com.java.onebuy.R;

public class GanmeNoTimeDialog extends BaseAct2 implements View.OnClickListener {
    private ImageView cxtz_img_btn;
    private ImageView cxtz_img_btn2;
    private TextView tz_name;
    private ImageView tz_link_img;
    private TextView tz_rank;
    private TextView cr_ps_count;
    private TextView kj_time;
    private TextView tz_rank2;
    private ImageView game_dlg_pico;
    private TextView title;
    private TextView endtime;

    private String put_num;

    private String ranking;
    private String member_avatar;
    private String ctitle;
    private String member_nickname;
    private String link;
    private String tktype;
    private String put_times;
    private String put_dao;
    private String put_time;
    private String roomid;
    private String gid;
    private String apply;
    private String ruler;
    private String settlement_time;
    private String endtimeStr;

    @Override
    public int setError() {
        return 0;
    }

    @Override
    public int setHeader() {
        return 0;
    }

    @Override
    public int setBody() {
        return R.layout.game_notime_dialog;
    }

    /**
     * Views are bound first, then filled from the intent, then the window is resized.
     */
    @Override
    public void init() {
        findView();
        setView();
        Window window = this.getWindow();

        WindowManager.LayoutParams lp = window.getAttributes();

        DisplayMetrics m = getResources().getDisplayMetrics();
        // Both sizes come from the screen width. On a 1080-pixel-wide screen the dialog is 864
        // wide and 810 tall.
        lp.width = (int) (m.widthPixels * 0.80);
        lp.height = (int) (m.widthPixels * 0.75);
        window.setAttributes(lp);

    }

    /**
     * Both buttons share this activity's onClick, which handles them identically.
     */
    private void findView() {
        cxtz_img_btn = findViewById(R.id.cxtz_img_btn);
        cxtz_img_btn.setOnClickListener(this);
        cxtz_img_btn2 = findViewById(R.id.cxtz_img_btn2);
        cxtz_img_btn2.setOnClickListener(this);
        game_dlg_pico = findViewById(R.id.game_dlg_pico);
        tz_rank = findViewById(R.id.tz_rank);
        cr_ps_count = findViewById(R.id.cr_ps_count);
        tz_rank2 = findViewById(R.id.tz_rank2);
        kj_time = findViewById(R.id.kj_time);
        tz_name = findViewById(R.id.tz_name);
        tz_link_img = findViewById(R.id.tz_link_img);
        title = findViewById(R.id.title);
        endtime = findViewById(R.id.endtime);
    }

    /**
     * Several extras are only stored in fields. The ones shown are nickname, avatar, participant
     * count, draw time, link image and ranking.
     */
    private void setView() {
        Intent intent = getIntent();
        ranking = intent.getStringExtra("ranking");
        member_avatar = intent.getStringExtra("member_avatar");
        member_nickname = intent.getStringExtra("member_nickname");
        link = intent.getStringExtra("link");
        tktype = intent.getStringExtra("tktype");
        put_times = intent.getStringExtra("times");
        put_num = intent.getStringExtra("num");
        put_dao = intent.getStringExtra("dao");
        roomid = intent.getStringExtra("roomid");
        gid = intent.getStringExtra("id");
        ctitle = intent.getStringExtra("title");
        apply = intent.getStringExtra("apply");
        ruler = intent.getStringExtra("ruler");
        put_time = intent.getStringExtra("time");
        settlement_time = intent.getStringExtra("settlement_time");
        endtimeStr = intent.getStringExtra("endtime");

        tz_name.setText(member_nickname);
        LoadImageByGlide.loadUriHead(this, member_avatar, game_dlg_pico);
        // Count and draw time are shown with fixed label prefixes; a missing extra shows as the
        // text "null".
        cr_ps_count.setText("参与人数：" + put_num);
        kj_time.setText("开奖时间：" + settlement_time);
        LoadImageByGlide.loadUriWithMemory(this,link,tz_link_img,0);
        // An empty ranking shows the second button and the second rank view. Otherwise the first
        // button and the rank text appear. For example, ranking "3" shows the current-rank label
        // followed by 3.
        if (ranking.equals("")) {
            cxtz_img_btn2.setVisibility(View.VISIBLE);
            cxtz_img_btn.setVisibility(View.GONE);
            tz_rank.setVisibility(View.GONE);
            tz_rank2.setVisibility(View.VISIBLE);
        } else {
            cxtz_img_btn2.setVisibility(View.GONE);
            cxtz_img_btn.setVisibility(View.VISIBLE);
            tz_rank2.setVisibility(View.GONE);
            tz_rank.setVisibility(View.VISIBLE);
            tz_rank.setText("您当前排名：" + ranking);
        }
    }

    /**
     * Ticket type "2" opens the waiting activity with the room, come "1", the game id under "id"
     * and the rule, then finishes. Any other type only finishes.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cxtz_img_btn:
                if (tktype.equals("2")) {
                    Intent intent = new Intent(this, PalaceNominationWaitAct.class);
                    intent.putExtra("roomid", roomid);
                    intent.putExtra("come", "1");
                    intent.putExtra("id", gid);
                    intent.putExtra("ruler", ruler);
                    startActivity(intent);
                    finish();
                } else {
                    finish();
                }
                break;
            case R.id.cxtz_img_btn2:
                if (tktype.equals("2")) {
                    Intent intent = new Intent(this, PalaceNominationWaitAct.class);
                    intent.putExtra("roomid", roomid);
                    intent.putExtra("come", "1");
                    intent.putExtra("id", gid);
                    intent.putExtra("ruler", ruler);
                    startActivity(intent);
                    finish();
                } else {
                    finish();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void message(Object msg) {

    }

    @Override
    public void netChange(boolean hasNet) {

    }
}
