/*
 * Runs an activity as a popup that shows an image and a scrollable text taken from the "img_icon"
 * and "content" intent extras. onCreate sets the layout, then styles the window, then loads the
 * views. The window closes on a touch outside and takes 90% of the screen's width and 60% of its
 * height.
 */
package com.java.onebuy.Project.Dialog;

import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.Display;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.java.onebuy.Common.LoadImageByGlide;
import com.java.onebuy.Project.DialogActivity;
import com.java.onebuy.R;

public class StarDetailDialog extends DialogActivity {
    private String img_icon;
    private String content;
    private ImageView star_img_icon;
    private TextView star_introduce;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.star_detail_dialog_layout);
        showStarDetail();
        setView();
    }

    public void setView(){
        img_icon = getIntent().getStringExtra("img_icon");
        content = getIntent().getStringExtra("content");
        star_img_icon = (ImageView) findViewById(R.id.star_img_icon);
        star_introduce = (TextView) findViewById(R.id.star_introduce);
        // ScrollingMovementMethod lets the TextView scroll by itself when the content is longer
        // than its height.
        star_introduce.setMovementMethod(ScrollingMovementMethod.getInstance());
        LoadImageByGlide.loadUriHead(this, img_icon, star_img_icon);
        star_introduce.setText(content);
    }

    public void showStarDetail(){
        setFinishOnTouchOutside(true);// 点击外面消失
        getWindow().setWindowAnimations(R.style.DialogStyle);// 添加动画
        Display d = getWindowManager().getDefaultDisplay(); // 为获取屏幕宽、高
        WindowManager.LayoutParams p = getWindow().getAttributes(); // 获取对话框当前的参数值
        // On a 1080×1920 display the window becomes 972 wide and 1152 high, each value truncated
        // to int.
        p.height = (int) (d.getHeight()*0.6); // 高度设置为屏幕的0.6
        p.width = (int) (d.getWidth()*0.9);
        getWindow().setAttributes(p);
    }
}
