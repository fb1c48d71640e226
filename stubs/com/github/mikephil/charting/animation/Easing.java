// Stand-in for MPAndroidChart's Easing (com.github.mikephil.charting), written from this app's
// calls: the easing curves animateXY takes.
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;

public class Easing {

    public enum EasingOption implements TimeInterpolator {
        /** slow start, fast middle, slow end */
        EaseInOutQuad {
            @Override
            public float getInterpolation(float t) {
                return t < 0.5f ? 2 * t * t : -1 + (4 - 2 * t) * t;
            }
        }
    }
}
