/*
 * Shows a rules dialog with two tabs, mdgl and hdruler, each with a text label and an image
 * indicator. Both tabs share one click handler. It first returns both tabs to the unselected look,
 * then highlights the tapped tab and shows only that tab's indicator. Until the first tap, the
 * tabs look as the layout defines them.
 */
package com.java.onebuy.Project.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.java.onebuy.R;

public class Ruler_Dialog extends Dialog implements  View.OnClickListener{
    private Context context;
    private View contentView;
    private LinearLayout mdgl,hdruler;
    private ImageView mdgl_txtimgid,hdruler_txtimgid;
    private TextView mdgl_txt,hdruler_txt;
    public Ruler_Dialog(Context context) {
        super(context, R.style.DialogStyle);
        this.context = context;
        contentView =  LayoutInflater.from(this.context).inflate(R.layout.dialog_ruler, null);
        mdgl = (LinearLayout) contentView.findViewById(R.id.mdgl);
        hdruler = (LinearLayout) contentView.findViewById(R.id.hdruler);
        mdgl_txt = (TextView) contentView.findViewById(R.id.mdgl_txt);
        hdruler_txt = (TextView) contentView.findViewById(R.id.hdruler_txt);
        mdgl_txtimgid = (ImageView) contentView.findViewById(R.id.mdgl_txtimgid);
        hdruler_txtimgid = (ImageView) contentView.findViewById(R.id.hdruler_txtimgid);
        // The dialog itself handles both tabs' clicks, and onClick tells them apart by view id.
        mdgl.setOnClickListener(this);
        hdruler.setOnClickListener(this);
    }

    public Ruler_Dialog showDialog(){
        show();
        Window window = getWindow();
        window.setContentView(contentView);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.dimAmount = 0.8f;
        DisplayMetrics d = context.getResources().getDisplayMetrics(); // 获取屏幕尺寸
        // The size is 70% of the width and 60% of the height; 1080×1920 gives 756×1152 pixels.
        lp.width = (int) (d.widthPixels * .7);
        lp.height = (int) (d.heightPixels * .6);
        window.setAttributes(lp);
        return this;
    }

    @Override
    public void onClick(View v) {
        // Resetting both tabs first means that only the tapped tab keeps the highlighted
        // background and white text.
        resetTabState();
        switch (v.getId()) {
            case R.id.hdruler:
                setTabState(hdruler,hdruler_txt, R.drawable.btn_yj_chose,
                        ContextCompat.getColor(context, R.color.white));
                // The indicators are set directly, so exactly one is visible after any tap on a
                // tab.
                mdgl_txtimgid.setVisibility(View.GONE);
                hdruler_txtimgid.setVisibility(View.VISIBLE);
                break;
            case R.id.mdgl:
                setTabState(mdgl,mdgl_txt, R.drawable.btn_yj_chose,
                        ContextCompat.getColor(context, R.color.white));
                mdgl_txtimgid.setVisibility(View.VISIBLE);
                hdruler_txtimgid.setVisibility(View.GONE);
                break;
        }
    }
    /**
     * Gives both tabs the unselected background and qgreen text; the indicator images are not
     * touched here.
     */
    private void resetTabState()
    {
        setTabState(mdgl,mdgl_txt, R.drawable.square_top_half_radius_whites,
                ContextCompat.getColor(context, R.color.qgreen));
        setTabState(hdruler,hdruler_txt, R.drawable.square_top_half_radius_whites,
                ContextCompat.getColor(context, R.color.qgreen));

    }

    /**
     * Applies one background and one text colour as a pair, so the two always change together.
     */
    private void setTabState(LinearLayout linearLayout,TextView txt, int backgroundId, int txtColor) {
        linearLayout.setBackgroundResource(backgroundId);
        txt.setTextColor(txtColor);
    }
}
