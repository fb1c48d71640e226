/*
 * Plays frame animations on an ImageView by chaining postDelayed calls, where each Runnable shows
 * one frame and schedules the next. The first constructor plays the frames once with a duration
 * per frame and then calls the listener. The second loops them with one shared duration and an
 * extra pause between rounds. Both show frame 0 right away and start scheduling from index 1.
 */
package com.java.onebuy.Common;

import android.widget.ImageView;

/**
 * 序列帧动画：在 ImageView 上按给定时长逐帧切换图片资源
 */
public class SceneAnimation {

    private ImageView mImageView;
    private int[] mFrameRess;
    private int[] mDurations;
    private int mDuration;
    private long mBreakDelay;
    private ImageFinishListener mListener;

    /**
     * 每帧各自的时长，播放一遍后停在最后一帧并回调 listener（可为 null）
     */
    public SceneAnimation(ImageView imageView, int[] frameRess, int[] durations, ImageFinishListener listener) {
        mImageView = imageView;
        mFrameRess = frameRess;
        mDurations = durations;
        mListener = listener;
        mImageView.setImageResource(mFrameRess[0]);
        playOnce(1);
    }

    /**
     * 每帧同样时长，循环播放，每轮之间停 breakDelay 毫秒
     */
    public SceneAnimation(ImageView imageView, int[] frameRess, int duration, long breakDelay) {
        mImageView = imageView;
        mFrameRess = frameRess;
        mDuration = duration;
        mBreakDelay = breakDelay;
        mImageView.setImageResource(mFrameRess[0]);
        playLoop(1);
    }

    /**
     * The delay before showing a frame is the duration of the frame before it. With durations
     * {100, 200, 300}, frame 0 shows for 100 ms, frame 1 for 200 ms and frame 2 for 300 ms, then
     * the listener fires; durations needs one entry per frame.
     */
    private void playOnce(final int index) {
        mImageView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (index < mFrameRess.length) {
                    mImageView.setImageResource(mFrameRess[index]);
                    playOnce(index + 1);
                } else if (mListener != null) {
                    mListener.OnImageFinishListener();
                }
            }
        }, mDurations[index - 1]);
    }

    private void playLoop(final int index) {
        // 一轮结束（回到第一帧）时多等 breakDelay
        long delay = index == 0 ? mDuration + mBreakDelay : mDuration;
        mImageView.postDelayed(new Runnable() {
            @Override
            public void run() {
                mImageView.setImageResource(mFrameRess[index]);
                playLoop((index + 1) % mFrameRess.length);
            }
        }, delay);
    }

    public interface ImageFinishListener {
        void OnImageFinishListener();
    }
}
