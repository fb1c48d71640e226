/*
 * Shows a dialog-sized screen for one nomination match, built entirely from Intent string extras.
 * init runs findView before setView, because setView writes into the views that findView looks up,
 * and then it shrinks the window. setView branches on the tktype extra ("2" or anything else) and
 * on the dao extra. When dao is "1" a live countdown runs; otherwise a day count is shown as text.
 * For tktype "2" the button opens PalaceNominationWaitAct with roomid, come "1", id and ruler,
 * then closes this screen. For other types the end of the countdown does the same when apply is
 * "1".
 */
package com.java.onebuy.Project.Game.PalaceNomination.Name;

import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;

import com.java.onebuy.Base.Act.BaseAct2;
import com.java.onebuy.Project.Game.PalaceNomination.PalaceNominationWaitAct;
import com.java.onebuy.R;

public class CountDownActivity extends BaseAct2 implements View.OnClickListener {
    private CountdownView countdownView;
    private TextView time,num,btn,text,day,title,endtime,jstxt;
    private int times,second,minute,hours;
    /**
     * Raw string extras copied from the launching Intent in setView; roomid, gid and ruler are
     * passed on unchanged to PalaceNominationWaitAct.
     */
    private String tktype,put_times,put_dao,put_num,roomid,gid,apply,ctitle,ruler,put_time;
    private String endtimeStr,settlement_time;

    @Override
    public void init() {
        findView();
        setView();
        Window window = this.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // Both sides are scaled from the screen width, so on a 1080-pixel-wide screen the window
        // becomes 864 wide and 810 tall, whatever the screen height.
        layoutParams.width = (int) ( 0.80*displayMetrics.widthPixels);
        layoutParams.height = (int) ( 0.75*displayMetrics.widthPixels);

        window.setAttributes(layoutParams);
    }

    @Override
    public int setHeader() {
        return 0;
    }

    @Override
    public int setError() {
        return 0;
    }

    @Override
    public int setBody() {
        // findView looks up its view ids in this layout.
        return R.layout.activity_dialog_count_down;
    }

    @Override
    public void message(Object o) {

    }

    @Override
    public void netChange(boolean b) {

    }

    private void findView() {
        countdownView =  findViewById(R.id.cv_countdownView);
        time = findViewById(R.id.time);
        num = findViewById(R.id.num);
        day = findViewById(R.id.day);
        btn = findViewById(R.id.btn);
        title = findViewById(R.id.title);
        endtime = findViewById(R.id.endtime);
        text = findViewById(R.id.text);
        jstxt = findViewById(R.id.jstxt);

    }

    private void setView() {
        Intent intent = getIntent();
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
        btn.setOnClickListener(this);
        title.setText(ctitle);
        // equals is called on the tktype and dao extras themselves, and on apply when the
        // countdown ends, so the launcher must supply them. Only tktype "2" shows the settlement
        // time line and labels the time as the registration deadline.
        if(tktype.equals("2")){
            endtime.setVisibility(View.VISIBLE);
            if (put_dao.equals("1")) {
                text.setVisibility(View.GONE);
                jstxt.setVisibility(View.VISIBLE);
                day.setVisibility(View.GONE);
                countdownView.setVisibility(View.VISIBLE);
                //毫秒
                countdownView.start(Integer.valueOf(put_times)*1000);

                // When tktype is "2" the end of the countdown does nothing; the user leaves
                // through the button instead.
                countdownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                    @Override
                    public void onEnd(CountdownView cv) {
                    }
                });

            } else {
                text.setVisibility(View.VISIBLE);
                jstxt.setVisibility(View.GONE);
                day.setVisibility(View.VISIBLE);
                countdownView.setVisibility(View.GONE);
                // When dao is not "1", the same times value is read as a number of days and shown
                // as text, so "3" becomes "3天后".
                day.setText(put_times+"天后");
            }

            time.setText("报名截止时间:"+endtimeStr);
            num.setText(put_num+"人已报名");
            endtime.setText("奖励结算时间:"+settlement_time);
        }else {

            if (put_dao.equals("1")) {
                day.setVisibility(View.GONE);
                countdownView.setVisibility(View.VISIBLE);
                //毫秒
                countdownView.start(Integer.valueOf(put_times)*1000);
                countdownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                    @Override
                    public void onEnd(CountdownView cv) {
                        // Only a registered player (apply "1") is moved on to the waiting screen
                        // when the countdown reaches zero. Otherwise a toast asks them to register
                        // first, and this screen stays open.
                        if (apply.equals("1")) {
                            Intent intent = new Intent(CountDownActivity.this, PalaceNominationWaitAct.class);
                            intent.putExtra("roomid", roomid);
                            intent.putExtra("come","1");
                            intent.putExtra("id",gid);
                            intent.putExtra("ruler",ruler);
                            startActivity(intent);
                            finish();

                        } else {
                            showToast("请先报名");
                        }
                    }
                });
            } else {
                day.setVisibility(View.VISIBLE);
                countdownView.setVisibility(View.GONE);
                day.setText(put_times+"天后");
            }
            // Other types label the time extra as the match start time rather than a deadline, and
            // they show no settlement time.
            time.setText("开赛时间:"+put_time);
            num.setText(put_num+"人已报名");
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn:
                // For tktype "2" the button opens the waiting screen with the same extras that the
                // countdown's end handler uses in the other branch; for other types it only closes
                // this screen.
                if(tktype.equals("2")){
                    Intent intent = new Intent(CountDownActivity.this, PalaceNominationWaitAct.class);
                    intent.putExtra("roomid", roomid);
                    intent.putExtra("come","1");
                    intent.putExtra("id",gid);
                    intent.putExtra("ruler",ruler);
                    startActivity(intent);
                    finish();
                }else {
                    finish();
                }
                break;
        }
    }
}
