/*
 * Shows a dimmed red-packet dialog that first plays a 13-image sequence in fore_img, then swaps to
 * a second layout whose halo image spins until the button is pressed. The constructor inflates the
 * view and builds the spin. showDialog resets both layouts and hands the images to SceneAnimation,
 * whose finish callback makes the swap and starts the spin. onClick stops the spin, calls the Sure
 * listener if one is set, and dismisses the dialog.
 */
package com.java.onebuy.CustomView;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.java.onebuy.Common.SceneAnimation;
import com.java.onebuy.R;

public class RedPackageDialog extends Dialog implements View.OnClickListener{

    private View v;
    private TextView title;
    private TextView content;
    private TextView btn;
    private RelativeLayout rl;
    private ImageView halo;
    private ImageView fore_img;
    private RelativeLayout rl1;
    private int[] img = {R.drawable.rp1,R.drawable.rp2,R.drawable.rp3,
    R.drawable.rp4,R.drawable.rp5,R.drawable.rp6,R.drawable.rp7,R.drawable.rp8
    ,R.drawable.rp9,R.drawable.rp10,R.drawable.rp11,R.drawable.rp12,R.drawable.rp13};
    /**
     * Gives one time in ms per image in img, matched by index; 13 frames of 30 ms add up to 390
     * ms.
     */
    private int[] duration = {30,30,30,30,30,30,30,30,30,30,30,30,30};
    /**
     * Holds the halo spin; it is built once in the constructor and reused on each showDialog.
     */
    AnimationSet set = new AnimationSet(true);
    public RedPackageDialog(Context context) {
        super(context, R.style.DialogStyle);
        v = LayoutInflater.from(context).inflate(R.layout.dialog_view_red_package,null);
        title = (TextView) v.findViewById(R.id.red_package_title);
        content = (TextView) v.findViewById(R.id.red_package_content);
        btn = (TextView) v.findViewById(R.id.package_get);
        rl = (RelativeLayout) v.findViewById(R.id.red_package_rl);
        halo = (ImageView) v.findViewById(R.id.halo);
        fore_img = (ImageView) v.findViewById(R.id.fore_img);
        rl1 = (RelativeLayout) v.findViewById(R.id.real_body);
        btn.setOnClickListener(this);
        //点击屏幕其他地方不消失
        setCanceledOnTouchOutside(false);
        // Turns the view from 0 to 360 degrees about its own centre (0.5, 0.5 relative to self)
        // over 3000 ms; the linear interpolator keeps the speed even.
        RotateAnimation animation =new RotateAnimation(0, 360,Animation.RELATIVE_TO_SELF, 0.5f ,Animation.RELATIVE_TO_SELF,
                0.5f);
        //设置插值器
        animation.setInterpolator(new LinearInterpolator());
        animation.setDuration(3000);
        //加入动画集合
        set.addAnimation(animation);
        set.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Resetting and restarting on each end keeps the halo turning, one full turn every
                // 3 s, until clearAnimation is called.
                animation.reset();
                animation.setAnimationListener(this);
                //动画执行完后再次执行结束监听重新启动动画
                animation.start();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        set.setInterpolator(new LinearInterpolator());
    }

    public RedPackageDialog(Context context,int layout){
        super(context,layout);
    }

    public void showDialog(){
        // Dismissing first means a repeated call starts again from the image sequence.
        if (isShowing())
            dismiss();
        // Restores the state before the sequence: the image layout is shown and the halo layout is
        // hidden and still, in case an earlier showing had swapped them.
        rl1.setVisibility(View.GONE);
        rl.setVisibility(View.VISIBLE);
        halo.clearAnimation();
        show();
        Window win = this.getWindow();
        // The content view is set after show(), which is what creates the window.
        win.setContentView(v);
        //执行传入序列图片
        new SceneAnimation(fore_img, img,
                duration, new SceneAnimation.ImageFinishListener() {
            @Override
            public void OnImageFinishListener() {
                rl1.setVisibility(View.VISIBLE);
                rl.setVisibility(View.GONE);
                //执行动画
                halo.clearAnimation();
                halo.startAnimation(set);
            }
        });
        WindowManager.LayoutParams wl = win.getAttributes();
        wl.dimAmount = 0.6f;
        win.setAttributes(wl);
    }

    public RedPackageDialog setContent(String text){
        content.setText(text);
        return this;
    }

    public RedPackageDialog setTitle(String text){
        title.setText(text);
        return this;
    }

    @Override
    public void onClick(View v) {
        halo.clearAnimation();
        // The listener is optional; without one, the button only closes the dialog.
        if (listener != null)
        listener.OnClick();
        dismiss();

    }

    /**
     * Returns this so the call chains with setTitle and setContent.
     */
    public RedPackageDialog setListener(Sure sure){
        listener = sure;
        return this;
    }

    public interface Sure{
        void OnClick();
    }

    Sure listener;
}
