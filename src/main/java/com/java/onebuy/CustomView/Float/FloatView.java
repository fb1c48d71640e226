/*
 * Hosts the inflated shopping_cart_view layout, centred at 180x180 px, inside a layout that is
 * placed as its own window and dragged around the screen with the finger. Each touch reads raw
 * screen coordinates. ACTION_DOWN stores the finger's offset inside the view and the start point.
 * ACTION_MOVE and ACTION_UP move the window through the LayoutParams object handed in by
 * setWindowParam, so that method must be called before any drag. An ACTION_UP within 5 px of the
 * start on both axes is treated as a click.
 */
package com.java.onebuy.CustomView.Float;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.java.onebuy.R;

public class FloatView extends RelativeLayout {
    /**
     * Text view inside the inflated layout, written by setText.
     */
    TextView txt;
    private View v;
    private WindowManager windowManager;
    private WindowManager.LayoutParams windowManagerParams;
    /**
     * Finger offset inside this view at ACTION_DOWN, subtracted so the window does not jump to put
     * its corner under the finger.
     */
    private float mTouchX;
    private float mTouchY;
    private float x;
    private float y;
    /**
     * Raw screen point of ACTION_DOWN, compared at ACTION_UP to tell a tap from a drag.
     */
    private float mStartX;
    private float mStartY;
    /**
     * Kept here instead of being passed to the superclass, so the click fires only from the tap
     * test in onTouchEvent.
     */
    private OnClickListener mClickListener;
    public FloatView(Context context) {
        super(context);
        if (windowManager==null) {
            windowManager = (WindowManager) getContext().getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        }
        v = LayoutInflater.from(context).inflate(R.layout.shopping_cart_view, null);
        txt = (TextView) v.findViewById(R.id.txt);

        LayoutParams params = new LayoutParams(180,180);
        params.addRule(CENTER_IN_PARENT);
        this.addView(v, params);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Rect frame = new Rect();
        getWindowVisibleDisplayFrame(frame);
        //正常现象应该是 getRawX(),它是安手指在屏幕的实际坐标
        x = event.getRawX();
        y = event.getRawY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // getX/getY are relative to this view, unlike the raw coordinates above.
                mTouchX = event.getX();
                mTouchY = event.getY();
                mStartX=x;
                mStartY=y;
//                 起始位置
                break;
            case MotionEvent.ACTION_MOVE:
                updateViewPosition();
                break;
            case MotionEvent.ACTION_UP:
                updateViewPosition();
                // Clears the offsets so the next gesture starts from the values set by its own
                // ACTION_DOWN.
                mTouchX = mTouchY = 0;
                // Example: down at (100,200) and up at (103,204) gives differences 3 and 4, both
                // under 5, so this is a click; (110,200) would be a drag.
                if (Math.abs(x-mStartX)<5&&Math.abs(y-mStartY)<5){
                    if (mClickListener!=null){
                        mClickListener.onClick(FloatView.this);
                    }
                }
                break;
        }
        // Always consumes the event so later MOVE and UP events keep coming to this view.
        return true;
    }
    public void setText(String txtStr){
        txt.setText(txtStr);
    }

    @Override
    public void setOnClickListener(OnClickListener mClickListener){
        this.mClickListener=mClickListener;
    }
    public void setWindowParam(WindowManager.LayoutParams param){
        windowManagerParams=param;
    }
    public void changeBig(){
        v.clearAnimation();
        AnimationSet mAnimaSet = new AnimationSet(true);
        // Scales from 1 to 1.1 on both axes around the view's own centre over 1000 ms.
        ScaleAnimation scaleAnim = new ScaleAnimation(1,(float)1.1,1,(float)1.1, Animation.RELATIVE_TO_SELF,0.5f, Animation.RELATIVE_TO_SELF,0.5f);
        scaleAnim.setDuration(1000);
        mAnimaSet.addAnimation(scaleAnim);
        v.setAnimation(mAnimaSet);
    }
    private void updateViewPosition() {
        //更新浮动窗口位置参数
        windowManagerParams.x=(int)(x-mTouchX);
        windowManagerParams.y=(int)(y-mTouchY-getMeasuredHeight()/2);
        windowManager.updateViewLayout(this, windowManagerParams);
        //刷新显示
    }
    /**
     * Reads the same params object that setWindowParam stored, so these values follow the last
     * drag.
     */
    public int getMyX(){
        return windowManagerParams.x;
    }
    public int getMyY(){
        return windowManagerParams.y;
    }
}
