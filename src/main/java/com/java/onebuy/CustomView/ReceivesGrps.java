/*
 * Shows a dimmed dialog that plays a frame animation in an image view and, once every frame has
 * had its time, reveals a text view holding the given string with its own animation. The
 * constructor inflates the layout and finds both views. showDialog shows the window, sets that
 * layout as its content, dims behind it and then calls startFrame, which needs the image view to
 * hold an AnimationDrawable.
 */
package com.java.onebuy.CustomView;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.java.onebuy.R;

public class ReceivesGrps extends Dialog {
	private ImageView imageView;
	private TextView textView;
	private String data;
	private View contentView = null;
	private Context context;

	public ReceivesGrps(Context context,String data) {
		super(context,R.style.DialogStyle);
		this.context=context;
		this.data=data;
		contentView = LayoutInflater.from(this.context).inflate(R.layout.dialog_grapp_animlist, null);
		      imageView= (ImageView) contentView.findViewById(R.id.animation_iv);
		      textView= (TextView) contentView.findViewById(R.id.text);
	}


	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
	}

	public void startFrame(){
		AnimationDrawable animationDrawable= (AnimationDrawable) imageView.getDrawable();
		animationDrawable.start();
		textView.setVisibility(View.GONE);
		// Sums every frame's time so the text appears just as one pass of the frames ends; for
		// example, 10 frames of 50 ms each give a 500 ms delay.
		int duration = 0;
		for (int i = 0; i < animationDrawable.getNumberOfFrames(); i++) {
			duration += animationDrawable.getDuration(i); // 这里累加每一帧的显示时间
		}

		// A Handler built here posts to the calling thread's looper, so startFrame must run on a
		// looper thread such as the main one.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				// 在这个地方添加你要显示的文字的startAnimation(anim)动画。
				textView.setVisibility(View.VISIBLE);
				textView.setText(data);
				Animation body_anim = AnimationUtils.loadAnimation(context, R.anim.gtext_animlist);
				textView.startAnimation(body_anim);
			}
		}, duration);
	}

	/**
	 * The window exists only after show(), so the content view and dim amount are set after it,
	 * and the animation starts last.
	 */
	public ReceivesGrps showDialog(){
		show();
		Window win = this.getWindow();
		win.setContentView(contentView);
		WindowManager.LayoutParams wl = win.getAttributes();
		wl.dimAmount = 0.6f;
		win.setAttributes(wl);
		startFrame();
		return this;
	}

	/**
	 * 停止帧动画
	 */
	public void stopFrame(View view){
		AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getDrawable();
		// Stops the animation only while it is running.
		if (animationDrawable.isRunning())
			animationDrawable.stop();;
	}
}
