/*
 * Contract for a top view driven by pulling down: it returns its view, animates, follows pull and
 * release distances, and resets when done.
 */
package com.java.onebuy.CustomView.FreshLoad;

import android.view.View;

public interface IHeaderView {

    View getView();

    void startAnim(float pullDistance, float maxPullDistance);

    void onPullingDown(float fraction, float currentPullDistance, float headerHeight);

    void onPullReleasing(float fraction, float currentPullDistance, float headerHeight);

    void onFinish();

}
