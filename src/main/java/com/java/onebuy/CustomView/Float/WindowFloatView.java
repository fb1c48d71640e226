/*
 * Adds a FloatView to the window manager as an overlay window whose top-left corner is at the
 * given pixel x and y, sized 200x200 px. The view, manager and layout params are static, so
 * reomveView, getX and getY work without an instance. getX and getY need a prior getInstance call.
 * Each getInstance call builds a new instance and first detaches any view already attached. The
 * params are also handed to the FloatView, so its drags update the values that getX and getY
 * return.
 */
package com.java.onebuy.CustomView.Float;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.WindowManager;

public class WindowFloatView {
    private static WindowFloatView windowFloatView;
    private static WindowManager windowManager;
    private static FloatView floatView;
    private static WindowManager.LayoutParams windowManagerParams;
    private OnFloatViewClickListener mlistener;
    //初始化

    private WindowFloatView(Activity activity,FloatView floatView,int x,int y) {
        // Reads the static field, so the view added by the previous getInstance call is removed
        // before it is replaced.
        if (this.floatView!=null){
            reomveView();
        }
        this.floatView=floatView;
        windowManager = (WindowManager) activity.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
       windowManagerParams = new WindowManager.LayoutParams();
        windowManagerParams.type=WindowManager.LayoutParams.TYPE_TOAST;
        //设置window type
        windowManagerParams.format= PixelFormat.RGBA_8888;
        //设置图片格式，效果为背景透明
        windowManagerParams.flags= WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE| WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        //设置浮窗的对齐方式
        windowManagerParams.gravity= Gravity.LEFT|Gravity.TOP;
        //设置悬浮窗口长宽数据
        //注意，这里的width和height均使用px而非dp.
        windowManagerParams.x=x;
        windowManagerParams.y=y;
        //设置窗口初始停靠位置.

        windowManagerParams.width = 200;
        windowManagerParams.height = 200;
        this.floatView.setWindowParam(windowManagerParams);
        windowManagerParams.width = 200;
        windowManagerParams.height = 200;
        windowManager.addView(this.floatView,windowManagerParams);
    }
    public static synchronized WindowFloatView getInstance(Activity activity, FloatView floatView, int x, int y){
        // Does not reuse the old instance: every call adds the given view again at the new
        // position.
        windowFloatView=new WindowFloatView(activity,floatView,x,y);
        return windowFloatView;
    }
    public void setFloatViewClick(OnFloatViewClickListener listener){
        this.mlistener=listener;
    }
    public interface OnFloatViewClickListener {
        void OnClick();
    }
    /**
     * Does nothing unless a view is attached. Clearing floatView makes a second call a no-op.
     */
    public static void reomveView(){
        if (floatView!=null&&windowManager!=null){
           windowManager.removeView(floatView);
           floatView=null;
        }

    }
    public static int  getX(){
        return windowManagerParams.x;
    }
    public static int  getY(){
        return windowManagerParams.y;
    }
}
