// Stand-in for MPAndroidChart's IRadarDataSet (com.github.mikephil.charting), written from this
// app's calls: what a RadarChart reads from each of its data sets.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.RadarEntry;

public interface IRadarDataSet {
    int getEntryCount();

    RadarEntry getEntryForIndex(int index);

    String getLabel();

    int getColor();

    int getFillColor();

    boolean isDrawFilledEnabled();

    float getLineWidth();

    boolean isVisible();
}
