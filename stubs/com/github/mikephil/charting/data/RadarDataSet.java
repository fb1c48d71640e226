// Stand-in for MPAndroidChart's RadarDataSet (com.github.mikephil.charting), written from this
// app's calls: one shape of a RadarChart.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;

import java.util.List;

public class RadarDataSet extends DataSet<RadarEntry> implements IRadarDataSet {

    public RadarDataSet(List<RadarEntry> yVals, String label) {
        super(yVals, label);
    }

    /** a circle round a touched value; the RadarChart here does not highlight touches */
    public void setDrawHighlightCircleEnabled(boolean enabled) {
    }

    /** lines through a touched value; the RadarChart here does not highlight touches */
    public void setDrawHighlightIndicators(boolean enabled) {
    }
}
