/*
 * A popup card showing one opponent's nickname, best score, wins, losses, win rate and avatar. The
 * constructor inflates the layout, looks up its fields and sets up a focusable wrap-content
 * window. setData fills the fields from a GameOpponentDetailBean, and showPopupWindow toggles the
 * card open below an anchor or closed.
 */
package com.java.onebuy.CustomView;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.java.onebuy.Bean.GameOpponentDetailBean;
import com.java.onebuy.Common.LoadImageByGlide;
import com.java.onebuy.R;

/**
 *  对手详情
 */
public class GameOpponentDetailPopWindow extends PopupWindow implements View.OnClickListener {
    private Context context;
    private View conentView;
    private TextView nick;
    private TextView high;
    private TextView win;
    private TextView lose;
    private TextView rate;
    private ImageView imageView;
    public GameOpponentDetailPopWindow(Activity context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        conentView = inflater.inflate(R.layout.game_opponent_detail_view, null);
        this.context = context;

        nick = conentView.findViewById(R.id.opponent_nick);
        imageView = conentView.findViewById(R.id.opponent_img);
        high = conentView.findViewById(R.id.opponent_high_score);
        win = conentView.findViewById(R.id.opponent_win);
        lose = conentView.findViewById(R.id.opponent_lose);
        rate = conentView.findViewById(R.id.opponent_rate);
        setContentView(conentView);

        setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // The window is focusable and outside-touchable, so touches outside the card can close it;
        // the transparent ColorDrawable gives it a background without painting anything behind the
        // layout.
        setFocusable(true);
        setOutsideTouchable(true);
        update();
        ColorDrawable dw = new ColorDrawable(0x00000000);
        setBackgroundDrawable(dw);

        conentView.setOnClickListener(this);
    }



    /**
     * Each line pairs a label with a bean value, and the rate gets a percent sign appended, so a
     * rate of 75 shows as 胜率:75%.
     */
    public GameOpponentDetailPopWindow setData(GameOpponentDetailBean opponentDetailBean)
    {
        nick.setText("昵称:" +opponentDetailBean.getNickName());
        high.setText("最高得分:" + opponentDetailBean.getHighScore());
        win.setText("胜:" + opponentDetailBean.getWinNum());
        lose.setText("输:" + opponentDetailBean.getLoseNum());
        rate.setText("胜率:" + opponentDetailBean.getRate() + "%");
        LoadImageByGlide.loadUriHead(context, opponentDetailBean.getHead_img(), imageView);
        return this;
    }

    /**
     * Acts as a toggle: a call while the card is visible dismisses it instead of moving it. x and
     * y offset the popup from the anchor's bottom-left corner.
     */
    public void showPopupWindow(View parent, int x, int y) {
        if (!this.isShowing()) {
            this.showAsDropDown(parent, x, y);
        } else {
            this.dismiss();
        }
    }

    /**
     * Returns the last measured height of the content view, which stays 0 until that view has gone
     * through a measure pass.
     */
    public int getViewHeight(){
        return conentView.getMeasuredHeight();
    }


    /**
     * Tapping anywhere on the card itself closes it.
     */
    @Override
    public void onClick(View v) {
        dismiss();
    }
}
