/*
 * A dialog that shows a Glide-loaded image above a white × close button. Tapping the image opens
 * LoginAct when there is no token; otherwise it opens ComChristmasActivity with the bean under the
 * "movies" extra. Either way, the dialog then closes. The content is built in the constructor.
 * showDialog() shows the dialog and then makes the window transparent, 80% of screen width and
 * dimmed by 0.6.
 */
package com.java.onebuy.CustomView;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.java.onebuy.CustomView.FreshLoad.util.DensityUtil;
import com.java.onebuy.Http.Data.Response.Home.FloatWindowModel;
import com.java.onebuy.PersonInfo.PersonalInfo;
import com.java.onebuy.Project.ComChristmasActivity;
import com.java.onebuy.Project.Login.LoginAct;

/**
 * 首页活动弹窗：显示活动大图，点图进入活动页 ComChristmasActivity(带 "movies" 活动信息，
 * 未登录先去登录)，下面的 × 关闭。
 */
public class ChristmasDialog extends Dialog {
    public ChristmasDialog(final Context context, String url, final FloatWindowModel.DataBean.ActivityBean bean) {
        super(context);
        // A window feature must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout contentView = new LinearLayout(context);
        contentView.setOrientation(LinearLayout.VERTICAL);
        contentView.setGravity(Gravity.CENTER_HORIZONTAL);

        ImageView img = new ImageView(context);
        img.setAdjustViewBounds(true);
        // The image loads asynchronously; adjustViewBounds makes its height follow the bitmap's
        // aspect ratio at full width.
        Glide.with(context).load(url).into(img);
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null or empty token counts as logged out. The user goes to login, and the
                // dialog still closes.
                if (TextUtils.isEmpty(PersonalInfo.TOKEN)) {
                    context.startActivity(new Intent(context, LoginAct.class));
                } else {
                    Intent intent = new Intent(context, ComChristmasActivity.class);
                    // ComChristmasActivity must read the bean back under the same "movies" key.
                    intent.putExtra("movies", bean);
                    context.startActivity(intent);
                }
                dismiss();
            }
        });
        contentView.addView(img, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView close = new TextView(context);
        close.setText("×");
        close.setTextSize(30);
        close.setTextColor(Color.WHITE);
        close.setGravity(Gravity.CENTER);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        int size = DensityUtil.dp2px(context, 48);
        // The close button is a 48dp square, centered by the column's horizontal gravity.
        contentView.addView(close, new LinearLayout.LayoutParams(size, size));
        setContentView(contentView);
    }

    public ChristmasDialog showDialog() {
        // The window settings below are only applied through this method. Calling plain show()
        // leaves the default background, width and dim.
        show();
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        // For example, 1080 pixels wide gives 864.
        params.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.8);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.dimAmount = 0.6f;
        window.setAttributes(params);
        return this;
    }
}
