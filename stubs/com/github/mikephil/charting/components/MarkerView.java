// Stand-in for MPAndroidChart's MarkerView (com.github.mikephil.charting), written from this app's
// calls: a layout a chart draws above the point the user touched. Subclasses fill it in
// refreshContent, which the chart calls with the touched entry before drawing it.
package com.github.mikephil.charting.components;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.data.Entry;

public class MarkerView extends RelativeLayout {

    public MarkerView(Context context, int layoutResource) {
        super(context);
        LayoutInflater.from(context).inflate(layoutResource, this);
    }

    /** called with the touched entry before the marker is measured and drawn */
    public void refreshContent(Entry e) {
    }
}
