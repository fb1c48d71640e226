// Stand-in for MPAndroidChart's IAxisValueFormatter (com.github.mikephil.charting), written from
// this app's calls: turns an axis value (for a radar chart's x axis, the entry index) into its label.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

public interface IAxisValueFormatter {
    String getFormattedValue(float value, AxisBase axis);
}
