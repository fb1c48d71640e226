/*
 * Contract for a bottom view driven by pulling up: it returns its view, animates, follows pull and
 * release distances, and resets when done.
 */
package com.java.onebuy.CustomView.FreshLoad;

import android.view.View;

public interface IBottomView {

    View getView();

    void startAnim(float pullDistance, float maxPullDistance);

    void onPullingUp(float fraction, float currentPullDistance, float bottomViewHeight);

    void onPullReleasing(float fraction, float currentPullDistance, float bottomViewHeight);

    void onFinish();

}
