// Stand-in for MPAndroidChart's LineDataSet (com.github.mikephil.charting), written from this
// app's calls: one line of a LineChart.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.List;

public class LineDataSet extends DataSet<Entry> {
    private boolean drawCircles = true;
    private int circleColor = Color.rgb(140, 234, 255);
    private int highLightColor = Color.rgb(255, 187, 115);

    public LineDataSet(List<Entry> yVals, String label) {
        super(yVals, label);
    }

    /** a dot on every point */
    public void setDrawCircles(boolean enabled) {
        drawCircles = enabled;
    }

    public boolean isDrawCirclesEnabled() {
        return drawCircles;
    }

    public void setCircleColor(int color) {
        circleColor = color;
    }

    public int getCircleColor() {
        return circleColor;
    }

    /** colour of the cross drawn through the touched point */
    public void setHighLightColor(int color) {
        highLightColor = color;
    }

    public int getHighLightColor() {
        return highLightColor;
    }

    /**
     * How far the line bends between points when it is drawn as a curve. The line mode is never
     * switched to curves, so lines stay straight and this changes nothing.
     */
    public void setCubicIntensity(float intensity) {
    }
}
