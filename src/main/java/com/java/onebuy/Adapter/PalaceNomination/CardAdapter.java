/*
 * Lets a caller read each page's card layout, page count and base elevation.
 */
package com.java.onebuy.Adapter.PalaceNomination;

import android.widget.RelativeLayout;

public interface CardAdapter {
    int MAX_ELEVATION_FACTOR = 8;

    float getBaseElevation();

    RelativeLayout getCardViewAt(int position);

    int getCount();
}
