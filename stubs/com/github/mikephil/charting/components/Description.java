// Stand-in for MPAndroidChart's Description (com.github.mikephil.charting), written from this
// app's calls: the chart's description text, which has no text here, so nothing is drawn for it.
package com.github.mikephil.charting.components;

public class Description {
    public void setEnabled(boolean enabled) {
    }
}
