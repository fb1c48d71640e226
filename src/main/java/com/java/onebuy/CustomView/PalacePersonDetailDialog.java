/*
 * Shows a player's detail card with avatar, nickname, level name, a combat-power bar, match count
 * and win rate. The constructor stores eight display strings, inflates the layout, finds each view
 * and calls notice() to fill them at once, so the values stay fixed for the life of the dialog.
 * showDialog puts the view on the window and dims the background, and tapping the card dismisses
 * it.
 */
package com.java.onebuy.CustomView;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.java.onebuy.Common.LoadImageByGlide;
import com.java.onebuy.R;

/**
 * 宫斗 人员弹窗
 */
public class PalacePersonDetailDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private View v;
    private TextView nick;
    private TextView level;
    private ProgressBar zheng;
    private ProgressBar fu;
    private TextView experience;
    private ImageView img;
    private TextView zhanji;
    private TextView total;
    private TextView rate;

    /**
     * These are raw strings as passed in. ipvalue and ipnvalue must parse as integers and
     * iblockade must be non-null, or notice() throws (NumberFormatException or
     * NullPointerException) inside the constructor.
     */
    private String iavater, iname, ipname, ipvalue, ipnvalue, iblockade, itgrecord, itgrate;

    public PalacePersonDetailDialog(Context context, String iavater, String iname, String ipname, String ipvalue,
                                    String ipnvalue, String iblockade, String itgrecord, String itgrate) {
        super(context, R.style.DialogStyle);
        this.context = context;
        this.iavater = iavater;
        this.iname = iname;
        this.ipname = ipname;
        this.ipvalue = ipvalue;
        this.ipnvalue = ipnvalue;
        this.iblockade = iblockade;
        this.itgrecord = itgrecord;
        this.itgrate = itgrate;

        v = LayoutInflater.from(context).inflate(R.layout.dialog_header_detail, null);

        nick = v.findViewById(R.id.nick_name);
        level = v.findViewById(R.id.dialog_cross_detail);

        zheng = v.findViewById(R.id.zhanli_zheng);
        fu = v.findViewById(R.id.zhanli_fu);
        experience = v.findViewById(R.id.progress_txt);

        img = v.findViewById(R.id.dialog_header_detail_img);

        zhanji = v.findViewById(R.id.dialog_zhanli);
        total = v.findViewById(R.id.dialog_total_game);
        rate = v.findViewById(R.id.dialog_rate);

        // The listener sits on the root view, so tapping the card closes the dialog.
        v.setOnClickListener(this);

        notice();
    }

    /**
     * The content is set only after show(), so this method, not plain show(), is what displays the
     * filled card. It dims the background to 0.6 and returns this for chaining.
     */
    public PalacePersonDetailDialog showDialog() {
        show();
        Window window = getWindow();
        window.setContentView(v);
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.dimAmount = 0.6f;
        window.setAttributes(wlp);
        return this;
    }


    private void notice() {
        LoadImageByGlide.loadUriHead(context, iavater, img);
        // A negative power switches to the second bar and fills it to 100 whatever its size, e.g.
        // ipvalue "-5" shows a full fu bar. Zero or more uses zheng, set to a percentage of
        // ipnvalue.
        if (Integer.valueOf(ipvalue) < 0) {
            zheng.setVisibility(View.GONE);
            fu.setVisibility(View.VISIBLE);
            fu.setProgress(100);
        } else {
            zheng.setVisibility(View.VISIBLE);
            fu.setVisibility(View.GONE);
            // Multiplying before dividing keeps integer precision, e.g. 30 * 100 / 120 = 25. An
            // ipnvalue of 0 leaves the progress unset. An ipvalue above Integer.MAX_VALUE / 100
            // (about 21474836) overflows. A value above ipnvalue gives progress past 100.
            int next = Integer.valueOf(ipnvalue);
            if (next != 0) {
                int all = Integer.valueOf(ipvalue) * 100 / next;
                zheng.setProgress(all);
            }
        }

        nick.setText(iname);
        zhanji.setText(ipname);

        /**   宫斗等级   iblockade    1:私塾   2:草堂   3:书院    4:国子监   其他:翰林院*/
        if (iblockade.equals("1")) {
            level.setText("私塾");
        } else if (iblockade.equals("2")) {
            level.setText("草堂");
        } else if (iblockade.equals("3")) {
            level.setText("书院");
        } else if (iblockade.equals("4")) {
            level.setText("国子监");
        } else {
            level.setText("翰林院");
        }

        // For example, itgrecord "12" displays "12场". The rate string is shown exactly as given.
        total.setText(itgrecord+"场");
        rate.setText(itgrate);
        // Shows the raw pair, e.g. "30/120", including a negative value whose bar was drawn full.
        experience.setText(ipvalue+"/"+ipnvalue);
    }

    @Override
    public void onClick(View view) {
        dismiss();
    }
}
